/*
 * A dialog that fills the report_user_dialog layout with a title, a body text and two buttons.
 * Callers set the listener and optional labels through chained setters before the dialog is first
 * shown, because onCreate reads those fields once to build the views. Both buttons dismiss the
 * dialog and then pass the tapped view to one shared listener.
 */
package com.zenrilix.doctorapp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;

public class ReportDialog extends Dialog {
    private TextView tv_dialog_ok, tv_dialog_no, tv_content, tv_tittle;

    private String strContent;
    private SpannableString spannableContent;

    private String title;
    private View.OnClickListener mClickListener;
    private String btnName;
    private String no;
    private Context context;


    /**
     * Uses the default dialog theme and sets no fields, so the title and content stay null and
     * both buttons keep the layout's labels.
     */
    public ReportDialog(Context context) {
        super(context);
    }

    public ReportDialog(Context context, String strContent, String strTitle) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.strContent = strContent;
        this.title = strTitle;
    }

    /**
     * A non-empty strContent wins over spannableContent in initView, so pass a null or empty
     * strContent to show the spannable text.
     */
    public ReportDialog(Context context, SpannableString spannableContent, String strContent, String strTitle) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.spannableContent = spannableContent;
        this.strContent = strContent;
        this.title = strTitle;
    }

    public ReportDialog setOnClickListener(View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        return this;
    }

    /**
     * A null or empty label leaves the layout's text in place. Labels set after onCreate has run
     * are not applied.
     */
    public ReportDialog setBtName(String btnName, String no) {
        this.btnName = btnName;
        this.no = no;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_user_dialog);
        initView();
    }

    private void initView() {
        tv_dialog_ok = (TextView) findViewById(R.id.tv_dialog_ok);
        tv_tittle = (TextView) findViewById(R.id.tv_sprint_title);
        tv_content = (TextView) findViewById(R.id.tv_sprint_content);
        tv_dialog_no=(TextView)findViewById(R.id.tv_dialog_no);
        // Needed so that ClickableSpan links inside the content respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        if (!TextUtils.isEmpty(btnName)) {
            tv_dialog_ok.setText(btnName);
        }

        if (!TextUtils.isEmpty(no)) {
            tv_dialog_no.setText(no);
        }

        // The back key cancels the dialog without calling the listener, and touches outside it are
        // ignored.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. The button view is passed on so that one listener
                // can tell the two buttons apart.
                dismiss();
                if (mClickListener != null) {
                    mClickListener.onClick(tv_dialog_ok);
                }
            }
        });
        tv_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClickListener != null) {
                    mClickListener.onClick(tv_dialog_no);
                }
            }
        });

        if (TextUtils.isEmpty(strContent)) {
            tv_content.setText(spannableContent);
        } else {
            tv_content.setText(strContent);
        }

        tv_tittle.setText(title);
    }
}
