/*
 * Renders a patient card with name, phone and avatar, and opens the patient detail page in a
 * WebViewActivity when tapped. A null message shows only the upgrade notice and gets no click
 * handler. The message type is captured when the card is drawn, and only type "6" leads anywhere;
 * a tap on any other type does nothing.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义消息UI控制器，集中处理自定义消息视图的绘制
 * 展示患者信息卡片，点击跳转到h5患者详情
 */
public class CustomIMUIController6 {
    private static final String TAG = CustomIMUIController6.class.getSimpleName();
    private static Context mContext;

    public static void onDraw(final Context context, ICustomMessageViewGroup parent, final CustomNurseMessage data) {
        //添加自定义消息内容展示UI
        View contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_nurse_layout, null, false);
        parent.addMessageContentView(contentView);
        TextView name = contentView.findViewById(R.id.tv_name);
        TextView info = contentView.findViewById(R.id.tv_info);
        ImageView image = contentView.findViewById(R.id.image);
        final String type = data == null ? null : data.type;

        if (data == null) {
            name.setText("有消息提醒, 升级版本后可查看");
        } else {
                try {
                    // A null name or avatar leaves the layout's own content in place, while the
                    // phone is set unconditionally.
                    if (data.patientName != null) {
                        name.setText(data.patientName);
                    }
                    info.setText(data.patientMobile);
                    if (data.avatar != null) {
                        Glide.with(context).load(data.avatar).into(image);
                    }
                    contentView.setClickable(true);
                    contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data != null) {
                                // The switch matches the type string captured at draw time, and
                                // the patient id from the message is appended to the detail URL.
                                switch (type) {
                                    case "6":
                                        String url = MyApplication.homeUrlNew + "/patient/detail?patientId=" + data.patientId;
                                        context.startActivity(WebViewActivity.newIntent(context, url, ""));
                                        break;
                                }
                            }
                        }

                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
