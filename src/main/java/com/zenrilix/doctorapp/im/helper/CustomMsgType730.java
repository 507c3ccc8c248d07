/*
 * Draws a plain text card for a custom message: it inflates a layout, adds it to the message
 * container and shows the message content in a TextView that scrolls inside itself.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMsgType730 {

    /**
     * customMessage must not be null, since its content is read without a check; empty content
     * keeps the layout's own text.
     */
    public static void onDraw(Context context, ICustomMessageViewGroup viewGroup, CustomMessage customMessage, String userId) {
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
        View view = inflater.inflate(R.layout.custom_msg_730, null, false);
        viewGroup.addMessageContentView(view);
        TextView tvContent = view.findViewById(R.id.tvContent);
        if (!TextUtils.isEmpty(customMessage.getContent())) {
            tvContent.setText(customMessage.getContent());
        }
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.scrollTo(0, 0);
        tvContent.setVerticalScrollBarEnabled(true);
        // Keeps the parent list from intercepting touches so drags scroll the text; returning
        // false lets the TextView still handle them.
        tvContent.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

    }
}
