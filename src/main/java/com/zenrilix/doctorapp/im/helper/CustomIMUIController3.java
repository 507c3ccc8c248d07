/*
 * Draws a purchase-notice card for custom messages that carry an allBean payload, showing an
 * amount in yuan and a count of items. The payload is re-read as AllBean through a Gson round trip
 * and its countData fills the value fields. Only type "7" sets the title and second label. A
 * message without data or allBean shows a fixed prompt to upgrade instead.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义消息UI  自定义消息
 */
public class CustomIMUIController3 {
    private static final String TAG = CustomIMUIController3.class.getSimpleName();
    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data) {
        mContext = context;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_layout3, null, false);
        parent.addMessageContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_first_desc);
        TextView tvFirstVal = view.findViewById(R.id.tv_first_value);
        TextView tvSecond = view.findViewById(R.id.tv_second_desc);
        TextView tvAdviceCount = view.findViewById(R.id.tv_second_value);
        // type can be null even when data is not. Switching on it then throws a
        // NullPointerException that the catch below swallows, after the amount and count are
        // already set.
        String type = data != null ? data.type : null;
        if(data != null && data.allBean != null){
            try {
                Gson gson = new Gson();
                // Serializing allBean to JSON and parsing it back turns whatever object Gson
                // produced into an AllBean. For example, a map holding countData {amount:"9.9",
                // count:"3"} becomes fields that display "9.9元" and "3条".
                AllBean allBean = gson.fromJson(gson.toJson(data.allBean), AllBean.class);
                // A missing countData throws here, and the catch skips the rest of the setup,
                // leaving the layout defaults.
                String amoun = allBean.countData.amount;
                String count = allBean.countData.count;
                tvDesc.setText("金额：");
                tvFirstVal.setText(amoun + "元");
                tvAdviceCount.setText(count + "条");
                switch (type){
                    case "7":
                        tvTitle.setText("患者向您购买了咨询条数");
                        tvSecond.setText("咨询条数：");
                        break;
                }
                view.setClickable(true);
                view.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {

                    }
                });
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }else {
            // This path is reached when data or its allBean is null; the other text views keep
            // their layout defaults.
            tvTitle.setText("有消息提醒, 升级版本后可查看");
        }
    }

}
