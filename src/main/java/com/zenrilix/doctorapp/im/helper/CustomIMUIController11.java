/*
 * Draws a small system-style notice: onDraw inflates the compact layout, adds it to the group and
 * sets one hard-coded sentence saying the patient has completed real-name verification and can now
 * be prescribed for.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomIMUIController11 {
    public static void onDraw(Context context, ICustomMessageViewGroup customMessageViewGroup, CustomFinishMessage data) {
        View inflate = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_sm_layout, null, false);
        customMessageViewGroup.addMessageContentView(inflate);
        TextView tv_text = inflate.findViewById(R.id.tv_text);

        try {
            // The leading spaces pad the start of the sentence inside the view.
            tv_text.setText("     患者已完成实名认证，您可以为患者开处方了");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
