/*
 * Draws a plain text bubble showing data.getText() in the 5002 layout. data must be non-null.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomIMUIController5002 {
private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data) {
        mContext = context;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_5002, null, false);
        parent.addMessageContentView(view);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // The text is set as given, with no fallback when it is null or empty.
        tvContent.setText(data.getText());

    }
}
