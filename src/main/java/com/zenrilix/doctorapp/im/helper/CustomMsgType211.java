/*
 * Shows a notice's content string as plain text in a single-text bubble, without the JSON parsing
 * that the other notice types do.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMsgType211 {
    private static Context mContext;

    public static void onDraw(
            Context context, ICustomMessageViewGroup parent, CustomNoticeMessage data) {
        // Stores the application context rather than the passed one; this class never reads
        // mContext afterwards.
        mContext = context.getApplicationContext();
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_211, null, false);
        parent.addMessageContentView(view);
        LogCUtils.d("data = " + data);
        LogCUtils.d("Content = " + data.getContent());
        TextView tvContent = view.findViewById(R.id.tvContent);
        // A null content simply leaves the text view empty.
        tvContent.setText(data.getContent());
    }

}
