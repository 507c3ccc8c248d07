// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The notice strip above the messages (consultation state, countdown): a line of text, an extra
 * text after it and a "finish consultation" action at the end. Hidden until alwaysShow(true).
 */
public class NoticeLayout extends LinearLayout {
    private final LinearLayout diagnoseTipLayout;
    private final TextView content;
    private final TextView contentExtra;
    private final TextView finishDiagnose;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int pad = dp(12);
        diagnoseTipLayout = new LinearLayout(context);
        diagnoseTipLayout.setGravity(Gravity.CENTER_VERTICAL);
        diagnoseTipLayout.setPadding(pad, dp(8), pad, dp(8));
        diagnoseTipLayout.setBackgroundColor(Color.parseColor("#11C487"));
        content = text(context, Color.WHITE);
        diagnoseTipLayout.addView(content, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        contentExtra = text(context, Color.WHITE);
        diagnoseTipLayout.addView(contentExtra);
        finishDiagnose = text(context, Color.WHITE);
        finishDiagnose.setText("结束问诊");
        finishDiagnose.setPadding(pad, 0, 0, 0);
        diagnoseTipLayout.addView(finishDiagnose);
        addView(diagnoseTipLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** The coloured strip holding the texts. */
    public LinearLayout getDiagnoseTipLayout() {
        return diagnoseTipLayout;
    }

    public TextView getContent() {
        return content;
    }

    public TextView getContentExtra() {
        return contentExtra;
    }

    /** The "finish consultation" action. */
    public TextView getFinishDiagnose() {
        return finishDiagnose;
    }

    /** Shows (true) or hides the notice. */
    public void alwaysShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    /** A tap anywhere on the strip. */
    public void setOnNoticeClickListener(View.OnClickListener listener) {
        diagnoseTipLayout.setOnClickListener(listener);
    }

    private TextView text(Context context, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(color);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
