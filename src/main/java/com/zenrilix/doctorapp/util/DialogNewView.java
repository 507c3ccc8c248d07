/*
 * Shows a caller-supplied view in a centered, full-width, content-height dialog; whether back and
 * outside taps cancel it comes from the constructor.
 */
package com.zenrilix.doctorapp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenrilix.doctorapp.R;

public class DialogNewView extends Dialog {

    private Context context;
    private View view;
    private boolean isBackCancelable;
    private boolean isCancelableOnTouchOutside;

    public DialogNewView(Context context, View view, boolean isCancelableOnTouchOutside, boolean isBackCancelable) {
        super(context, R.style.mydialog);
        this.context = context;
        this.view = view;
        this.isCancelableOnTouchOutside = isCancelableOnTouchOutside;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is added here, so it must not already have a parent.
        setContentView(view);
        setCancelable(isBackCancelable);
        // Runs after setCancelable: passing true here also makes the dialog cancelable, so
        // outside-touch cancel turns back-key cancel on too.
        setCanceledOnTouchOutside(isCancelableOnTouchOutside);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // Decor padding of 15, 15, 15 and 12 keeps the full-width content off the screen edges.
        dialogWindow.getDecorView().setPadding(SizeUtils.dp2px(15f), SizeUtils.dp2px(15f), SizeUtils.dp2px(15f), SizeUtils.dp2px(12f));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

}
