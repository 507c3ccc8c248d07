/*
 * Renders a coupon card with a title, a time and an amount line. It also offers a helper that
 * formats a timestamp in seconds with a given pattern. A null message shows the upgrade notice in
 * the title slot. Otherwise a null title becomes empty and the deduct mode picks the amount text.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义消息UI控制器，集中处理自定义消息视图的绘制
 * 展示优惠券消息
 */
public class CustomIMUIController77 {
    private static final String TAG = CustomIMUIController77.class.getSimpleName();
    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, final CustomCoupMessage data) {
        mContext = context;
        //添加自定义消息内容展示UI
        View contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_coupon, null, false);
        parent.addMessageContentView(contentView);
        TextView amountContent = contentView.findViewById(R.id.tv_amount_content);
        TextView titleContent = contentView.findViewById(R.id.tv_title_content);
        TextView dateContent = contentView.findViewById(R.id.tv_date_content);
        if (data == null) {
            titleContent.setText("有消息提醒, 升级版本后可查看");
        } else {
            try {
                String couponTitle = data.getCouponTitle();
                if (couponTitle == null) {
                    couponTitle = "";
                }
                titleContent.setText(couponTitle);
                dateContent.setText(data.getTime());
                // Mode 1 shows 免费一次 and mode 2 shows the amount as text. Any other mode leaves the
                // layout's amount text.
                if (data.getDeductMode() == 1) {
                    amountContent.setText("免费一次");
                } else if (data.getDeductMode() == 2) {
                    amountContent.setText(data.getAmount() + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 秒转日期字符串
     *
     * @param date   格式
     * @param milSec 时间（秒），转换时乘以1000得到毫秒
     * @return 格式化后的日期，时间为0时返回空串
     */
    public static String formatData(String date, long milSec) {
        // A zero timestamp returns an empty string instead of the epoch. Other values are scaled
        // from seconds to milliseconds, so 60 becomes 60000, one minute after the epoch.
        if (milSec == 0) {
            return "";
        }
        // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException. Formatting
        // uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(date);
        return sdf.format(new Date(milSec * 1000));
    }
}
