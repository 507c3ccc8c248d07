package com.zenrilix.doctorapp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "Contact now" from a chat: shows the doctor's own mobile number, on which the call is made, with
 * cancel and confirm; confirm closes the dialog and tells the listener.
 */
public class CallPhoneDialog extends Dialog {
    private View.OnClickListener listener;

    public CallPhoneDialog(Context context, String mobile) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("拨打电话");
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView number = new TextView(context);
        number.setText("联系电话：" + (mobile == null ? "" : mobile));
        number.setGravity(Gravity.CENTER);
        number.setPadding(0, pad, 0, pad);
        root.addView(number);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        final Button confirm = new Button(context);
        confirm.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(confirm);
                }
            }
        });
        setContentView(root);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
