/*
 * Draws an order-status card into a chat bubble for custom messages of type "302" or "303". The
 * layout is inflated, attached to the parent view group, and given a background icon and a fixed
 * title chosen by the type. Tapping the read-text view opens the goods-order detail web page for
 * the message's order number. Any other type, a null message, or a null type leaves the layout's
 * default content and makes the tap do nothing.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义消息UI  自定义消息
 */
public class CustomIMUIController25 {
    private static final String TAG = CustomIMUIController25.class.getSimpleName();
    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data) {
        // The click listener starts the activity from the context this card was drawn with.
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_finish_layout24, null, false);
        parent.addMessageContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvRead = view.findViewById(R.id.tv_text);
        ImageView ivBg = view.findViewById(R.id.iv_bg);
        // A null message or type becomes the empty string, which neither switch matches. This also
        // avoids the NullPointerException that switching on a null String would throw.
        String type = data == null || data.type == null ? "" : data.type;
        switch (type){
            case "302":
                ivBg.setBackgroundResource(R.drawable.icon_place_an_order);
                tvTitle.setText("患者已用处方下单");
                break;
            case "303":
                ivBg.setBackgroundResource(R.drawable.icon_place_an_order);
                tvTitle.setText("患者超时未支付，订单已取消");
                break;
        }
        try {
            tvRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (type){
                        case "302":
                        case "303":
                            // Both types open the same page with status=2. For example, orderNo
                            // 123 yields homeUrlNew +
                            // "/order/goods_order_detail?orderNo=123&status=2".
                            String routerName = MyApplication.homeUrlNew + "/order/goods_order_detail?orderNo=" + data.orderNo + "&status=2";
                            context.startActivity(WebViewActivity.newIntent(context, routerName, ""));
                            break;
                        default:
                            break;
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
