// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/**
 * The parts of the chat screen, top to bottom: title bar, notice, the patient-record bar, the
 * messages (with the "generate medical record" bar over their bottom), the "accept consultation"
 * and "finish" bars, and the input (view ID {@code ll}).
 */
public class ChatLayoutUI extends LinearLayout {
    protected final TitleBarLayout titleBar;
    protected final NoticeLayout noticeLayout;
    protected final LinearLayout linearLayout;
    protected final MessageLayout messageLayout;
    protected final LinearLayout caseConfirmLayout;
    protected final LinearLayout receiveLayout;
    protected final LinearLayout finishLinearLayout;
    protected final InputLayout inputLayout;
    protected OnChangeLisener onChangeLisener;
    private View.OnClickListener caseConfirmListener;

    public ChatLayoutUI(Context context) {
        this(context, null);
    }

    public ChatLayoutUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F3F5"));
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;

        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(match, wrap));
        noticeLayout = new NoticeLayout(context);
        addView(noticeLayout, new LayoutParams(match, wrap));
        linearLayout = bar(context, "查看健康档案", "#1989FA", "#E8F3FF");
        addView(linearLayout, new LayoutParams(match, wrap));

        FrameLayout messages = new FrameLayout(context);
        messageLayout = new MessageLayout(context);
        messages.addView(messageLayout, new FrameLayout.LayoutParams(match, match));
        caseConfirmLayout = bar(context, "本次问诊已结束，是否生成病历？  生成病历", "#FFFFFF", "#CC333333");
        caseConfirmLayout.setOnClickListener(v -> {
            if (caseConfirmListener != null) {
                caseConfirmListener.onClick(v);
            }
        });
        messages.addView(caseConfirmLayout, new FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM));
        addView(messages, new LayoutParams(match, 0, 1f));

        receiveLayout = bar(context, "接诊", "#FFFFFF", "#1989FA");
        addView(receiveLayout, new LayoutParams(match, wrap));
        finishLinearLayout = bar(context, "结束问诊", "#FF4D4D", "#FFFFFF");
        addView(finishLinearLayout, new LayoutParams(match, wrap));
        inputLayout = new InputLayout(context);
        inputLayout.setId(R.id.ll);
        addView(inputLayout, new LayoutParams(match, wrap));
    }

    private static LinearLayout bar(Context context, String text, String textColor, String backgroundColor) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.setBackgroundColor(Color.parseColor(backgroundColor));
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.parseColor(textColor));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.addView(label);
        bar.setVisibility(GONE);
        return bar;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    /** The patient-record bar under the title; shown once patient info is set and a tap does something. */
    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** The "finish consultation" bar above the input (hidden unless the screen shows it). */
    public LinearLayout getFinishLinearLayout() {
        return finishLinearLayout;
    }

    /** The "generate medical record" bar over the bottom of the messages (hidden unless shown). */
    public LinearLayout getCaseConfirmLayout() {
        return caseConfirmLayout;
    }

    /** Hears a tap on the "generate medical record" bar. */
    public void setCaseConfirmListener(View.OnClickListener listener) {
        caseConfirmListener = listener;
    }

    /** Hears a tap on "接诊" (accept the consultation). */
    public void setOnChangeLisener(OnChangeLisener listener) {
        onChangeLisener = listener;
    }

    /** The doctor accepts the consultation: des is the reply typed in the input, isFree whether it is free. */
    public interface OnChangeLisener {
        void onChanged(String des, boolean isFree);
    }
}
