/*
 * Shows a one-button message dialog configured through its Builder: build() copies the text and
 * listener into private fields, and onCreate later inflates the layout, writes those values into
 * the views and places the window. Values are read only in onCreate, so they must be set before
 * the dialog is first shown. Clicking the right button runs the listener, if any, then dismisses.
 */
package sylavo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.util.SizeUtils;

public class DoctorDialog extends Dialog implements View.OnClickListener {


    /**
     * 右边文字
     */
    private String right;


    /**
     * 中间内容
     */
    private String  content;

    private TextView  tvContent;




    /**
     * 右边控件
     */
    private TextView tvRight;


    /**
     * 左边的点击事件
     */
    private View.OnClickListener  leftClickListener;

    /**
     * 右边的点击事件
     */
    private View.OnClickListener rightClickListener;




    private void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }



    /**
     * Private, so instances come only from Builder.build().
     */
    private DoctorDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.view_dialog, null));
        Window window = getWindow();
        // The window is stretched to the full screen size before being anchored at the top.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // initView must run before initEvent, which sets a listener on the tvRight found there.
        initView();
        initEvent();
        window.setGravity(Gravity.TOP);

        // Replaces the gravity set just above, adding horizontal centring.
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // With TOP gravity, lp.y is the offset below the top edge; for example if dp2px(220)
        // returns 660 and the status bar is 75 pixels, the window sits 585 pixels down.
        WindowManager.LayoutParams lp = window.getAttributes();
        //set属性
        lp.y = SizeUtils.dp2px(220) - LoginUtils.getStatusBarHeight(getContext());

        window.setAttributes(lp);
    }



    private void initEvent() {
        tvRight.setOnClickListener(this);
    }
    private void setContent(String content ) {


        this.content=content;


    }

    private void setRight(String right) {
        this.right = right;

    }

    private void initView() {

        tvContent=findViewById(com.lihang.R.id.tv_content);
        // A null or empty value leaves the text that the layout defines.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }


        tvRight = findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(right)) {
            tvRight.setText(right);
        }
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.tv_right:
                if (rightClickListener != null) {
                    // The listener runs before dismiss(), so it still sees the dialog's views.
                    rightClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    /**
     * Holds settings until build(); each setter returns the builder for chaining, and build() can
     * be called again to make further dialogs with the same values.
     */
    public static class Builder{

        private Context context;

        private String  content;

        private String rightText;
        private View.OnClickListener  leftClickListener;
        private View.OnClickListener rightClickListener;


        public Builder(Context context) {
            this.context = context;
        }


        public  Builder setContent(String content){

            this.content=content;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }


        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }



        public DoctorDialog build() {
            DoctorDialog dialog = new DoctorDialog(context);
            dialog.setRightClickListener(rightClickListener);
            dialog.setContent(content);
            dialog.setRight(rightText);


            return dialog;



        }
    }


}
