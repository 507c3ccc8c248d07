/*
 * Renders the type 5007 card: it inflates custom_msg_5007, attaches it to the parent and shows the
 * message text in tv_content.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMsgType5007 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data,String patientId) {
        // These static fields are overwritten on every draw. They hold the context and patient id
        // of the most recently drawn 5007 card and are shared by all of them.
        mContext = context;
        mPatientId = patientId;
        // 1.加载 view
        View messageContentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_5007, null, false);
        parent.addMessageContentView(messageContentView);
        // 2. 赋值
        TextView tv_content = messageContentView.findViewById(R.id.tv_content);
        tv_content.setText(data.getText());
    }
}
