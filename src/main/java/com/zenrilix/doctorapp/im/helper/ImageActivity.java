/*
 * Full-screen activity that shows a single image. Callers build the launch intent with newIntent,
 * which stores a string under EXTRA_TYPE. initData reads that string and, when it is non-empty,
 * hands it to ImageViewerHelper with imageView as the view to show it in. Tapping the image closes
 * the activity, and nothing else happens on a missing or empty extra.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.draggable.library.extension.ImageViewerHelper;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;

public class ImageActivity extends BaseActivity {
    private static String EXTRA_TYPE = "EXTRA_TYPE";
    ImageView imageView;

    private String type = "";

    /**
     * The intent is built on the application context. The string passed here is what initData
     * later shows, so it has to be something ImageViewerHelper can load.
     */
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context.getApplicationContext(), ImageActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The bound imageView routes its clicks here, and a tap on it closes the viewer.
            case R.id.imageView:
                finish();
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats
            // both null and "" as empty, so neither case reaches the viewer.
            type = intent.getStringExtra(EXTRA_TYPE);
            if (!TextUtils.isEmpty(type)) {
                // The same extra value is passed for both string arguments.
                ImageViewerHelper.INSTANCE.showSimpleImage(this, type, type, imageView, false);
                // Replaces the debouncing listener set by the binder with a plain one that also
                // finishes. Because of this, the switch in onClick no longer runs for this view
                // once an image is shown.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_image;
    }
}
