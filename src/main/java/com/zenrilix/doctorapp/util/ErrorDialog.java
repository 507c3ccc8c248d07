/*
 * Shows a message with a single right-hand button. Because the constructor is private, callers go
 * through the nested Builder, whose build copies the content, button text and listener into a new
 * dialog without showing it. Those values are read only in onCreate, so they must be set before
 * the dialog is first shown. Tapping the button runs the listener, if there is one, and then
 * dismisses. The window fills the screen and sits at the top, moved down by a fixed offset.
 */
package com.zenrilix.doctorapp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.ScreenUtils;

public class ErrorDialog extends Dialog implements View.OnClickListener {

    private TextView tvRight, tvContent;
    private View.OnClickListener rightClickListener;
    private String content, right;

    private void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    private ErrorDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the content cancels the dialog.
        this.setCanceledOnTouchOutside(true);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_error_dialog, null);
        this.setContentView(contentView);

        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // initView must come first, because initEvent attaches the listener to the tvRight it
        // finds.
        initView();
        initEvent();
        window.setGravity(Gravity.TOP);
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams windowManager = window.getAttributes();
        // With top gravity, y is measured from the top: 220dp converted to pixels, minus the
        // status bar height.
        windowManager.y = SizeUtils.dp2px(220) - ScreenUtils.getStatusBarHeight(getContext());
        window.setAttributes(windowManager);
    }

    /**
     * 初始化监听
     */
    private void initEvent() {
        tvRight.setOnClickListener(this);
    }

    private void setContent(String content) {
        this.content = content;
    }

    private void setRight(String right) {
        this.right = right;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvRight = findViewById(R.id.tv_right);
        // Null or empty text keeps whatever the layout defines.
        if (!TextUtils.isEmpty(right))
            tvRight.setText(right);
        tvContent = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content))
            tvContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_right) {
            if (rightClickListener != null) {
                rightClickListener.onClick(v);
            }
            // Dismisses after the listener runs, and also when no listener was set.
            this.dismiss();
        }
    }

    public static class Builder {

        private Context context;
        private View.OnClickListener rightClickListener;
        private String content, rightText;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        /**
         * Only builds the dialog; the caller must call show.
         */
        public ErrorDialog build() {
            ErrorDialog loginDialog = new ErrorDialog(context);
            loginDialog.setRightClickListener(rightClickListener);
            loginDialog.setContent(content);
            loginDialog.setRight(rightText);
            return loginDialog;
        }
    }
}
