// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * The row of any message: text in the bubble, a picture, a voice or video message ("[语音] 3''"), or a custom message drawn by the app's
 * {@link IOnCustomMessageDrawListener} ("[自定义消息]" when nothing draws it).
 */
public class MessageCustomHolder extends MessageContentHolder implements ICustomMessageViewGroup {
    private static final int MAX_IMAGE_DP = 180;

    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgContentLinear.setGravity((msg.isSelf() ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        switch (msg.getMsgType()) {
            case MessageInfo.MSG_TYPE_TEXT:
                addMessageContentView(text(String.valueOf(msg.getExtra()), msg.isSelf()));
                break;
            case MessageInfo.MSG_TYPE_IMAGE:
                addMessageContentView(image(msg));
                break;
            case MessageInfo.MSG_TYPE_AUDIO:
                V2TIMSoundElem sound = msg.getTimMessage().getSoundElem();
                addMessageContentView(text(msg.getExtra() + " " + sound.getDuration() + "''", msg.isSelf()));
                break;
            case MessageInfo.MSG_TYPE_VIDEO:
                V2TIMVideoElem video = msg.getTimMessage().getVideoElem();
                addMessageContentView(text(msg.getExtra() + " " + video.getDuration() + "''", msg.isSelf()));
                break;
            default:
                if (onCustomMessageDrawListener != null) {
                    onCustomMessageDrawListener.onDraw(this, msg);
                }
                if (msgContentFrame.getChildCount() == 0 && messageItemFrame.getChildCount() == 0) {
                    addMessageContentView(text("[自定义消息]", msg.isSelf()));
                }
                break;
        }
    }

    @Override
    public void addMessageContentView(View view) {
        detach(view);
        msgContentFrame.addView(view);
    }

    @Override
    public void addMessageItemView(View view) {
        detach(view);
        messageRow.setVisibility(View.GONE);
        messageItemFrame.setVisibility(View.VISIBLE);
        messageItemFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private TextView text(String value, boolean self) {
        TextView view = new TextView(rootView.getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(self ? Color.WHITE : Color.parseColor("#333333"));
        view.setTextIsSelectable(false);
        int h = dp(12);
        int v = dp(9);
        view.setPadding(h, v, h, v);
        view.setMaxWidth(dp(240));
        return view;
    }

    private ImageView image(MessageInfo msg) {
        ImageView view = new ImageView(rootView.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int max = dp(MAX_IMAGE_DP);
        int width = max;
        int height = max;
        if (msg.getImgWidth() > 0 && msg.getImgHeight() > 0) {
            if (msg.getImgWidth() > msg.getImgHeight()) {
                height = max * msg.getImgHeight() / msg.getImgWidth();
            } else {
                width = max * msg.getImgWidth() / msg.getImgHeight();
            }
        }
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        if (!TextUtils.isEmpty(msg.getDataPath())) {
            Glide.with(view).load(msg.getDataPath()).into(view);
        }
        return view;
    }

    private int dp(int value) {
        return (int) (value * rootView.getResources().getDisplayMetrics().density + 0.5f);
    }
}
