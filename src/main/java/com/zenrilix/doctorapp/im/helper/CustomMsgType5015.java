/*
 * Draws the 5015 chat message by inflating its fixed layout into the bubble without reading the
 * message. The static fields only record the context and patient id of the most recent draw.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMsgType5015 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage info, String patientId){
        mContext = context;
        // 获取xml渲染转化为view
        mPatientId = patientId;
        View customView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_5015, null, false);
        parent.addMessageContentView(customView);
    }

}
