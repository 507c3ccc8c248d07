/*
 * Builds its whole layout in code in the constructor: a title, the mobile number line and a row
 * with cancel and confirm buttons. Cancel only closes the dialog. Confirm closes it, starts the
 * backend call for the masked number and tells the optional listener at once, without waiting for
 * the answer. When the answer arrives, it either opens the dialer or shows the error as a toast.
 */
package com.zenrilix.doctorapp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.common.util.ToastUtils;
import com.zenrilix.doctorapp.im.helper.bean.PhoneData;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.req.ReqReportBean;

/**
 * "Contact now" from a chat: shows the doctor's own mobile number, on which the call is made, with
 * cancel and confirm; confirm closes the dialog, asks the backend for the masked number that links this
 * mobile with the chat's patient ({@link MyApplication#patientId}), opens the dialer on it and tells the
 * listener.
 */
public class CallPhoneDialog extends Dialog {
    /**
     * Set through setOnClickListener. It may stay null, in which case confirm does only its own
     * work.
     */
    private View.OnClickListener listener;

    public CallPhoneDialog(Context context, String mobile) {
        super(context);
        // 16dp in pixels, truncated to an int: at density 2.75 it is 44 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("拨打电话");
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView number = new TextView(context);
        // A null mobile shows an empty number after the label rather than the text "null".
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
        // Zero width with weight 1 for each button splits the row into two equal halves.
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
                // The dialog closes before the request is sent. getContext() in the success
                // callback still returns the dialog's context to start the dialer from.
                dismiss();
                // The request carries the patient from the shared MyApplication.patientId and the
                // mobile shown in the dialog.
                ReqReportBean req = new ReqReportBean(MyApplication.patientId);
                req.setDoctorMobile(mobile);
                BackendTask.callPhone(req).onSuccess(new BackendTask.OnSuccessCallback<PhoneData>() {
                    @Override
                    public void onSuccess(ResponseBean<PhoneData> bean) {
                        // The dialer opens on the returned bind number, not on the doctor's own
                        // mobile.
                        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.data.getBindNum()));
                        getContext().startActivity(dial);
                    }
                }).onFailed(new BackendTask.OnFailedCallback<PhoneData>() {
                    @Override
                    public void onFailed(ResponseBean<PhoneData> errorBean, String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }
                });
                // Runs right after the request is sent, whether or not it later succeeds. The
                // listener receives the confirm button as its view.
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
