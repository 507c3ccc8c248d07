/*
 * Shows a single image in a full-width dialog, using a PhotoView with rounded corners applied
 * through Glide, and closes on a tap on the photo. The constructors choose the source: either a
 * drawable resource id or a URL or path string held in imageInfos. The resource id is used in
 * onCreate whenever it is non-zero.
 */
package com.zenrilix.doctorapp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.util.GlideRoundTransform;
import com.zenrilix.doctorapp.view.photoView.PhotoView;
import com.zenrilix.doctorapp.view.photoView.PhotoViewAttacher;

public class PicShowDialog extends Dialog {
    private final Context context;
    private String imageInfos;
    private Activity activity;
    private LinearLayout.LayoutParams paramsL = new LinearLayout.LayoutParams(10, 10);
    public interface OnItemClickListener {
        void onItemClick();
    }

    private long lastClick = 0;
    private PhotoView image;
    /**
     * Zero means no resource was given, so onCreate loads imageInfos instead.
     */
    private int resId = 0;
    OnItemClickListener onItemClickListener;
    public PicShowDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Stores only the image string and the activity from its arguments.
     */
    public PicShowDialog(Context context, String imageInfos, Activity activity, String title, String message, int type) {
        this(context, R.style.Pic_Dialog);
        this.imageInfos = imageInfos;
        this.activity = activity;
    }
    /**
     * String-only form: the image comes from imageInfos, and resId stays 0.
     */
    public PicShowDialog(Context context, String imageInfos) {
        this(context, R.style.Pic_Dialog);
        this.imageInfos = imageInfos;
    }

    /**
     * Resource form: a non-zero resId makes onCreate load the drawable instead of imageInfos.
     */
    public PicShowDialog(Context context, int resId, Activity activity) {
        this(context, R.style.Pic_Dialog);
        this.activity = activity;
        this.resId = resId;
    }

    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic_show);
        // Full width, with the height following the image content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image = (PhotoView) findViewById(R.id.image);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Both branches apply the same rounded-corner transform and differ only in the model
        // passed to Glide.
        if (this.resId != 0){
            Glide.with(context).load(this.resId).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context))).into(image);
        }else{
            Glide.with(context).load(this.imageInfos).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context))).into(image);
        }

        // A tap on the photo closes the dialog.
        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }
        });
        image.setOnPhotoFalListener(new PhotoViewAttacher.OnPhotoFalListener() {
            @Override
            public void onPhotoFal() {

            }
        });
    }
}
