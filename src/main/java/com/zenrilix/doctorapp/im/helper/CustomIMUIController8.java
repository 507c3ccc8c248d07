/*
 * Renders a plain text card. The message text is shown only when the message exists and its text
 * is non-empty; otherwise the layout's own text stays. Each draw stores its context in a static
 * field.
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
 * 自定义消息UI控制器，集中处理自定义消息视图的绘制
 * 展示文本卡片消息
 */
public class CustomIMUIController8 {
    private static Context mContext;
    public static void onDraw(final Context context, ICustomMessageViewGroup parent, final CustomFinishMessage data) {
        mContext = context;
        View contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_8, null, false);
        parent.addMessageContentView(contentView);
        TextView text = contentView.findViewById(R.id.tvText);
        if (data != null) {
            // StringUtils.isEmpty treats null and zero length alike, so text made only of
            // whitespace is still shown.
            if (!StringUtils.isEmpty(data.text)) {
                text.setText(data.text);
            }
        }
    }
}
