/*
 * Builds a two-button prompt dialog: the Builder collects texts and click listeners, and build
 * copies them into a new dialog through private setters. Nothing is shown until onCreate, which
 * inflates the layout, fills the views from those fields and places the window near the top of the
 * screen. A tap on either button runs its listener, if any, and then dismisses the dialog.
 */
package com.zenrilix.doctorapp.util;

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
import com.zenrilix.doctorapp.common.util.ScreenUtils;

public class CustomDialog extends Dialog implements View.OnClickListener {
    private TextView tvContent;
    private TextView tvContentTime;
    /**
     * Shown in tv_content_time; tv_content always gets a fixed title string.
     */
    private String content;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private TextView tvLeft;
    /**
     * Null or empty left or right text keeps whatever text the layout gives that button.
     */
    private String left;
    private TextView tvRight;
    private String right;

    /**
     * Private, so instances come only from Builder.build.
     */
    private CustomDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the card cancels the dialog.
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_dialog, null);
        // The card keeps its own height; the window below it stays clear.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        // The window is stretched to the full screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // initView must run before initEvent, which sets listeners on the tvLeft and tvRight that
        // initView finds; both read fields that build has already set.
        initView();
        initEvent();
        //此处可以同时设置在屏幕中的位置
        window.setGravity(Gravity.TOP);

        // This call replaces the gravity set just above, adding horizontal centering.
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        // Offsets the window from the top by SizeUtils.dp2px(220f) minus the status bar height;
        // for example 440 and 48 give y = 392.
        params.y = SizeUtils.dp2px(220f) - ScreenUtils.getStatusBarHeight(getContext());
        window.setAttributes(params);
    }

    private void initEvent() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    private void setContent(String content) {
        this.content = content;
    }

    private void setLeft(String left) {
        this.left = left;
    }

    private void setRight(String right) {
        this.right = right;
    }

    private void initView() {
        tvLeft = findViewById(R.id.tv_left);
        if (!TextUtils.isEmpty(left)) {
            tvLeft.setText(left);
        }
        tvRight = findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(right)) {
            tvRight.setText(right);
        }
        tvContentTime = findViewById(R.id.tv_content_time);

        tvContent = findViewById(R.id.tv_content);
        tvContent.setText("提示");
        if (!TextUtils.isEmpty(content)) {
            tvContentTime.setText(content);
        }
    }


    @Override
    public void onClick(View v) {
        // Each known button calls its listener when one is set and then dismisses either way;
        // clicks from other ids do nothing.
        switch (v.getId()) {
            case R.id.tv_left:
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_right:
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    private void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    private void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    /**
     * Holds values until build; a Builder can build several dialogs, each a new instance with the
     * values current at that time.
     */
    public static class Builder {
        private String content;
        private Context context;
        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;
        private String leftText;
        private String rightText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentTime(String content) {
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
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

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        /**
         * The dialog is returned unshown; the caller must call show for onCreate to run.
         */
        public CustomDialog build() {
            CustomDialog newDialog = new CustomDialog(context);
            newDialog.setLeftClickListener(leftClickListener);
            newDialog.setRightClickListener(rightClickListener);
            newDialog.setContent(content);
            newDialog.setLeft(leftText);
            newDialog.setRight(rightText);
            return newDialog;
        }
    }
}
