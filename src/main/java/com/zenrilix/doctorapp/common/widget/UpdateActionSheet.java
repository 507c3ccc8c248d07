/*
 * Shows a dialog at the bottom of the screen with two share options and a cancel row. Each row
 * reports its choice to the caller's callback and then dismisses the dialog. The three rows send
 * codes 100, 200 and 300. showSheet builds, positions, shows and returns the dialog, so the caller
 * can dismiss it later.
 */
package com.zenrilix.doctorapp.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.guoqi.actionsheet.ActionSheet;
import com.zenrilix.doctorapp.R;

public class UpdateActionSheet extends ActionSheet {

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected, DialogInterface.OnCancelListener cancelListener) {
        final Dialog dlg = new Dialog(context, R.style.dialog_centre);
        LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_action_sheet, null);

        // A minimum width far beyond any screen width makes the layout take the full width the
        // dialog window allows.
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);

        TextView picTextView =  layout.findViewById(R.id.picTextView);
        TextView camTextView =  layout.findViewById(R.id.camTextView);
        TextView cancelTextView =  layout.findViewById(R.id.cancelTextView);

        // The layout's two option rows are relabelled with the share-target texts. Their view ids
        // are left unchanged.
        picTextView.setText("微信朋友");
        camTextView.setText("微信朋友圈");

        picTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog is dismissed, so it sees the dialog still
                // showing.
                actionSheetSelected.onClick(100);
                dlg.dismiss();
            }
        });
        camTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetSelected.onClick(200);
                dlg.dismiss();
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetSelected.onClick(300);
                dlg.dismiss();
            }
        });

        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        // With bottom gravity, the window sits at the bottom edge of the screen, and the large
        // negative y is applied on top of that.
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        // Tapping outside cancels the dialog. That calls cancelListener, if one was given, and not
        // actionSheetSelected with 300.
        dlg.setCanceledOnTouchOutside(true);

        if (cancelListener != null) {
            dlg.setOnCancelListener(cancelListener);
        }

        // The content is set before show, so the dialog appears with the sheet already laid out.
        dlg.setContentView(layout);

        dlg.show();

        return dlg;
    }
}
