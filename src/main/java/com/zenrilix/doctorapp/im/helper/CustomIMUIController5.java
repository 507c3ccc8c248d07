/*
 * Inflates the layout5 price-message view and adds it to the chat bubble. The title view is looked
 * up but no content is set, so the layout's own content is what shows. The price message data is
 * not read.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义消息UI  自定义消息
 */
public class CustomIMUIController5 {
    private static final String TAG = CustomIMUIController5.class.getSimpleName();
    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomPriceMessage data) {
        mContext = context;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_layout5, null, false);
        parent.addMessageContentView(view);

        TextView tvTitle = view.findViewById(R.id.tv_title);
    }

}
