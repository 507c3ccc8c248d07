/*
 * Shows a caller-supplied view as a dialog pinned to the bottom of the screen, stretched to full
 * width and only as tall as its content. The constructor just stores the view and the cancel flag,
 * and onCreate applies them together with the window layout, so that layout is set up when the
 * dialog is created rather than at construction.
 */
package com.tencent.qcloud.tim.uikit.modules;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tim.uikit.R;

public class ButtomDialogView extends Dialog {
    private boolean isBackCancelable;
    private Context context;
    private View view;
    private boolean iscancelable;
    public ButtomDialogView(@NonNull Context context, View view,
                            boolean cancelable, boolean isBackCancelable) {
        super(context, R.style.mydialog);
        this.context = context;
        this.view = view;
        this.iscancelable = cancelable;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Gravity BOTTOM with a MATCH_PARENT width and a WRAP_CONTENT height makes the sheet span
        // the screen width and grow only as tall as the supplied view.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
