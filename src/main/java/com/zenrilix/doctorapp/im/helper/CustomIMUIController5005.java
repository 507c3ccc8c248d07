/*
 * Shows a text message followed by a blue "快速添加>" link, and on tap opens the offline medical
 * record page for the patient in a WebViewActivity. Each draw overwrites the static context and
 * patient id fields. The click handler starts the activity from the static context but builds the
 * URL from the patientId captured by its own draw.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义消息UI控制器，集中处理自定义消息视图的绘制
 * 点击跳转到线下病历创建网页
 */
public class CustomIMUIController5005 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(final Context context, ICustomMessageViewGroup parent, final CustomMessage data, String patientId) {
        mContext = context;
        mPatientId = patientId;
        //添加自定义消息内容展示UI
        View contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_5001, null, false);
        parent.addMessageContentView(contentView);

        TextView tvCon = contentView.findViewById(R.id.tv_content);
        tvCon.setText(data.getContent());


        SpannableStringBuilder builder = new SpannableStringBuilder(data.getContent() + " 快速添加>");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.BLUE);
        // Colors only the last five characters. The appended suffix is six characters long, so the
        // span covers 快速添加> but not the space before it.
        builder.setSpan(blueSpan, builder.length() - 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCon.setText(builder);
        tvCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = MyApplication.homeUrlNew + "/patient/medicalRecordOfflineBuild?patientId=" + patientId;
                Intent intent = WebViewActivity.newIntent(mContext, url, "");
                mContext.startActivity(intent);
            }
        });
    }



}
