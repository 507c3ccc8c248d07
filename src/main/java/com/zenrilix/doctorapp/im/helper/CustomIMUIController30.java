/*
 * Draws a single-line text bubble for a finish message, showing data.text, or a fixed upgrade
 * prompt when that text is null or empty.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomIMUIController30 {
    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomFinishMessage data) {
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_finish_layout30, null, false);
        parent.addMessageContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_text);
        // TextUtils.isEmpty treats both null and "" as empty. data itself must be non-null,
        // because only its text field is checked.
        if(!TextUtils.isEmpty(data.text)){
            tvTitle.setText(data.text);
        }else {
            tvTitle.setText("有消息提醒, 升级版本后可查看");
        }
    }
}
