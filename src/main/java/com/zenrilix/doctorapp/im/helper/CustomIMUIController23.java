/*
 * Draws the end-of-session notice message, showing the payload's text in the inflated layout.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义Message显示实际的消息的操作工具类
 *
 */
public class CustomIMUIController23 {

    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomFinishMessage data) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
        View rootView = inflater.inflate(R.layout.custom_message_finish_layout23, null, false);
        parent.addMessageContentView(rootView);

        TextView tv_text = rootView.findViewById(R.id.tv_text);

        // A null message or empty text leaves the layout's default text in place, and the view is
        // still attached.
        if (data == null ||  StringUtils.isEmpty(data.text)) {
            return;
        }
        tv_text.setText(data.text);

    }
}
