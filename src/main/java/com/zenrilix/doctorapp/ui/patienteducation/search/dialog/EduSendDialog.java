/*
 * Confirmation dialog with OK and Cancel buttons on a translucent theme; the second constructor
 * also puts the given text into tv_content. Cancel only dismisses, while OK calls the listener's
 * onSelect with an empty string and then dismisses, so a listener has to be set before OK is
 * tapped.
 */
package com.zenrilix.doctorapp.ui.patienteducation.search.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;

public class EduSendDialog extends Dialog implements View.OnClickListener {
    private Context context;
    public View view;
    private TextView tvOk;
    private TextView tvCancel;

    private onSelectListener listener;

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public EduSendDialog(Context context) {
        super(context,R.style.Theme_TranslucentDlg);
        // The layout must be set before the findViewById calls, which would otherwise find no
        // views.
        setContentView(R.layout.search_send_edu_dialog);
        this.context = context;
        tvOk = findViewById(R.id.tvOk);
        tvCancel = findViewById(R.id.tvCancel);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public EduSendDialog(Context context, String data) {
        super(context,R.style.Theme_TranslucentDlg);
        setContentView(R.layout.search_send_edu_dialog);
        this.context = context;
        tvOk = findViewById(R.id.tvOk);
        tvCancel = findViewById(R.id.tvCancel);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(data);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public interface onSelectListener {
        public void onSelect(String itemDatas);
    }

    /**
     * Both buttons share this handler and are told apart by view id; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvOk:
                // The empty string carries no data, so the callback only tells the caller that OK
                // was chosen.
                listener.onSelect("");
                dismiss();
                break;
        }
    }
}
