/*
 * Renders the type 5012 card: it inflates custom_msg_5012, attaches it to the parent, logs the
 * text and shows it in tvContent.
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

public class CustomMsgType5012 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data, String patientId) {
        // These static fields are overwritten on every draw and shared by all 5012 cards.
        mContext = context;
        mPatientId = patientId;
        // 1.加载 view
        View messageContentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_5012, null, false);
        parent.addMessageContentView(messageContentView);
        // 2. 赋值
        TextView tvContent = messageContentView.findViewById(R.id.tvContent);
        LogCUtils.d("CustomMsgType5012 text = " + data.getText());

        // data must be non-null. A null text is passed to setText, which leaves the view empty.
        tvContent.setText(data.getText());



    }
}
