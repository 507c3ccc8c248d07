/*
 * Renders the type 5010 hint that the patient is not yet verified. The phrase "补充患者信息" is a
 * tappable red span that logs a page event and opens the patient detail page in WebViewActivity.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 提示补充患者信息(5010)
 */
public class CustomMsgType5010 {

    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data, String patientId) {
        // These static fields are overwritten on each draw. The click handler uses the captured
        // patientId parameter, not mPatientId.
        mContext = context;
        mPatientId = patientId;
        // 1.加载 view
        View messageContentView = LayoutInflater.from(MyApplication.getInstance())
                .inflate(R.layout.custom_msg_5010, null, false);
        parent.addMessageContentView(messageContentView);
        // 2. 赋值
        TextView content = messageContentView.findViewById(R.id.tvContent);



        SpanUtils.with(content)
                .append("患者还未实名,您可以")
                .append("补充患者信息")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "补充患者信息");
                        // For example, patientId "p1" yields homeUrlNew +
                        // "/patient/detail?patientId=p1", and a null id becomes the text "null".
                        String url = MyApplication.homeUrlNew + "/patient/detail?patientId=" + patientId;
                        context.startActivity(WebViewActivity.newIntent(context, url, ""));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF4D4D"));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                })
                .append(",方便您更好地管理患者")
                .create();


    }

}
