/*
 * Dialog on a translucent theme with OK and Cancel buttons, laid out from search_delete_dialog;
 * the two-argument constructor also writes the given text into tv_content. Cancel just dismisses,
 * and OK calls the selection listener with an empty string before dismissing, so
 * setOnSelectListener must be called before OK can be tapped.
 */
package com.zenrilix.doctorapp.ui.patienteducation.search.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;

public class SearchDeleteDialog extends Dialog implements View.OnClickListener {
    private Context context;
    public View view;
    public Button btChargeSelect;
    private TextView tvOk;
    private TextView tvCancel;
    private onSelectListener listener;

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public SearchDeleteDialog(Context context) {
        super(context,R.style.Theme_TranslucentDlg);
        // Setting the layout first is what lets the following findViewById calls return the
        // buttons.
        setContentView(R.layout.search_delete_dialog);
        this.context = context;
        tvOk = findViewById(R.id.tvOk);
        tvCancel = findViewById(R.id.tvCancel);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public SearchDeleteDialog(Context context, String data) {
        super(context,R.style.Theme_TranslucentDlg);
        setContentView(R.layout.search_delete_dialog);
        this.context = context;
        tvOk = findViewById(R.id.tvOk);
        tvCancel = findViewById(R.id.tvCancel);
        TextView tv_content = findViewById(R.id.tv_content);
        // The content view is used only here, so it is not kept as a field.
        tv_content.setText(data);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public interface onSelectListener {
        public void onSelect(String itemDatas);
    }

    @Override
    public void onClick(View v) {
        // One handler serves both buttons, chosen by view id; any other id is ignored.
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvOk:
                // The callback receives no choice, only the fact that OK was tapped, and it runs
                // before dismiss.
                listener.onSelect("");
                dismiss();
                break;
        }
    }
}
