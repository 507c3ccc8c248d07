/*
 * Adds the fixed consultation finished layout to the message container without binding any message
 * data to it. It also records the drawing context in a static field.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义消息UI控制器，集中处理自定义消息视图的绘制
 * 展示问诊结束消息
 */
public class CustomIMUIController7 {
    private static final String TAG = CustomIMUIController7.class.getSimpleName();
    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, final CustomFinishMessage data) {
        mContext = context;
        //添加自定义消息内容展示UI
        View contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_finish_layout, null, false);
        parent.addMessageContentView(contentView);
    }

}
