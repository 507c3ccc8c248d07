/*
 * Draws a notice that the patient paid a drug order, ending in a red "view details" link. Tapping
 * it opens the goods-order detail web page with status=3. The click uses the static mContext, so
 * it starts the page from the context of the most recent draw of this card type rather than the
 * one captured here.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义消息UI  自定义消息
 */
public class CustomIMUIController304 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data, String patientId) {
        mContext = context;
        mPatientId = patientId;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_5001, null, false);
        parent.addMessageContentView(view);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // This text is shown only until the spanned text below replaces it.
        tvContent.setText("  患者已支付药品订单");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("  患者已支付药品订单" + ",查看详情>");
        // Only the last five characters are colored, so the comma before "查看详情>" keeps the default
        // color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6767")),
                spannableStringBuilder.length() - 5,
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableStringBuilder);
        /*****跳转*****/
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, orderNo 88 yields homeUrlNew +
                // "/order/goods_order_detail?orderNo=88&status=3".
                String routerName = MyApplication.homeUrlNew + "/order/goods_order_detail?orderNo=" + data.orderNo + "&status=3";
                mContext.startActivity(WebViewActivity.newIntent(mContext, routerName, ""));
            }
        });
    }


}
