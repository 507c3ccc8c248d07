/*
 * Renders a chat bubble for a CustomFinishMessage. It inflates a title-and-text layout, attaches
 * it to the message holder, and then fills the title from InquiryCopyUtil and the body from the
 * message's text field.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomIMUIController9 {
    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomFinishMessage customFinishMessage) {
        mContext = context;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_jz_layout, null, false);
        parent.addMessageContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvText = view.findViewById(R.id.tv_text);

        // The view is already attached before this check, so a null message still leaves an empty
        // bubble with the layout's default texts.
        if (customFinishMessage == null) {
            return;
        }

        // An exception here is only printed, and the bubble stays with whatever text had been set.
        try {
            tvTitle.setText(InquiryCopyUtil.doctorAccepted());
            tvText.setText(customFinishMessage.text);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
