// Stand-in for ActionSheet (not served): only the members this app calls.
package com.guoqi.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet at the bottom of the screen with three rows: album (reported as 100), camera (200) and
 * cancel (300). Tapping a row reports it and closes the sheet; tapping outside or back cancels it,
 * which goes to the cancel listener instead.
 */
public class ActionSheet {

    public interface OnActionSheetSelected {

        void onClick(int whichButton);
    }

    /** An OnActionSheetSelected named the other way. */
    public interface Callback extends OnActionSheetSelected {

        void clickItem(int position);

        @Override
        default void onClick(int whichButton) {
            clickItem(whichButton);
        }
    }

    /** A cancel listener named the other way. */
    public interface CancleCallback extends DialogInterface.OnCancelListener {

        void clickItem(DialogInterface dialog);

        @Override
        default void onCancel(DialogInterface dialog) {
            clickItem(dialog);
        }
    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        addRow(sheet, "从相册选择", 100, dialog, actionSheetSelected);
        addRow(sheet, "拍照", 200, dialog, actionSheetSelected);
        addRow(sheet, "取消", 300, dialog, actionSheetSelected);
        dialog.setContentView(sheet);
        dialog.setCanceledOnTouchOutside(true);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    private static void addRow(LinearLayout sheet, String text, final int which, final Dialog dialog,
                               final OnActionSheetSelected actionSheetSelected) {
        Context context = sheet.getContext();
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(v -> {
            if (actionSheetSelected != null) {
                actionSheetSelected.onClick(which);
            }
            dialog.dismiss();
        });
        sheet.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
