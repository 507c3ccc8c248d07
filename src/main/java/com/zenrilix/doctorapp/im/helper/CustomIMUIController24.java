/*
 * Draws the registration-fee payment message: the payload is turned into an AllBean, type "24"
 * shows the paid fee in the title, and tapping the text opens the service order detail page for
 * the AllBean's order number.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义Message显示实际的消息的操作工具类
 *
 */
public class CustomIMUIController24 {

    private static final String TAG = "CustomIMUIController24";
    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
        View rootView = inflater.inflate(R.layout.custom_message_finish_layout24, null, false);
        parent.addMessageContentView(rootView);

        TextView tv_title = rootView.findViewById(R.id.tv_title);
        TextView tv_text = rootView.findViewById(R.id.tv_text);
        ImageView iv_bg = rootView.findViewById(R.id.iv_bg);
        // The type is read null-safely because it is needed before the null check below.
        String type = data == null ? null : data.type;

        // A message without allBean gets the placeholder title. Unlike CustomIMUIController2, the
        // data field is not used as a fallback.
        if (data == null || data.allBean == null ) {
            tv_title.setText("有消息提醒, 升级版本后可查看");
            return;
        }
        try {
            Gson gson = new Gson();
            // The payload is serialised and parsed again to obtain a typed AllBean.
            AllBean allBean = gson.fromJson(gson.toJson(data.allBean), AllBean.class);
            String cases = allBean.cases;
            // This dereferences patient, so a payload without one ends drawing through the catch
            // below.
            allBean.patient.getName();
            // A null type throws here and is caught. Any type other than "24" keeps the layout's
            // title but still gets the click handler.
            switch (type) {
                case "24":
                    tv_title.setText("患者已支付" + InquiryCopyUtil.registrationFeeLabel() + " ￥" + allBean.registrationFee);
                    break;
            }
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = MyApplication.homeUrlNew + "/order/service_order_detail?orderNo=" + allBean.orderNo;
                    // This uses the static mContext, which at click time holds the context of the
                    // most recently drawn card of this class.
                    mContext.startActivity(WebViewActivity.newIntent(mContext,url,""));
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}
