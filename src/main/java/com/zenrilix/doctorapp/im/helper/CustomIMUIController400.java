/*
 * Draws a service-activity card whose title is data.getText(). Tapping the info view opens a fixed
 * H5 activity page in WebViewActivityForWeb, passing data's old SKU in the URL. A null message
 * shows a fixed upgrade prompt with no click handler. The file also has a helper that formats a
 * Unix timestamp in seconds as a date string.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.bean.CustomServiceMessage;
import com.zenrilix.doctorapp.ui.webview.WebViewActivityForWeb;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义消息UI  自定义消息
 */
public class CustomIMUIController400 {
    private static final String TAG = CustomIMUIController400.class.getSimpleName();
    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomServiceMessage data) {
    // The click handler reads this static field, so it starts the page from the context of the
    // latest draw of this card type.
    mContext = context;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_fwb, null, false);
        parent.addMessageContentView(view);
    TextView tvTitle = view.findViewById(R.id.tv_title);
    TextView tvInfo = view.findViewById(R.id.tv_info);
        if(data == null){
        tvTitle.setText("有消息提醒, 升级版本后可查看");
    }else {
        try {
            tvTitle.setText(data.getText());
                tvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The v parameter is the click time in milliseconds, so each tap builds a
                        // different URL. A null old SKU appears in the URL as the text "null".
                        String routerName = "https://h5.example/doctorh5/#/activity/shiliu365?_f=first-message&sku=" + data.getOldSku() +
                                "&source=app&v=" + System.currentTimeMillis();
                        mContext.startActivity(WebViewActivityForWeb.newIntent(mContext, routerName, "石榴365肝胆公益计划"));
                    }
                });
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * timeStamp is in seconds and is multiplied by 1000 for Date. For example, 1 becomes 1000 ms
     * after the epoch, formatted in the default time zone and locale. Zero returns "" instead of
     * the epoch date.
     */
    public static String formatData(String format, long timeStamp){
        if(timeStamp == 0){
            return "";
        }
        return new SimpleDateFormat(format).format(new Date(timeStamp * 1000));
    }

}
