/*
 * Draws a patient-education article message as a card: the title comes from the payload, and
 * tapping the item opens the article page in WebViewTitleEducationActivity with the article's
 * education id. The static context is only assigned and is not read by the code here.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrilix.common.network.Host;
import com.zenrilix.common.ui.Rounded10ImageView;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewTitleEducationActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义Message显示实际的消息的操作工具类
 */
public class CustomIMUIController2203 {
    private static Context mContext;
    private static final String TAG = "CustomIMUIController220";
    /**
     * The view is added to parent first, so a null message still shows the placeholder text.
     */
    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomEduMessage data) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
        View rootView = inflater.inflate(R.layout.custom_message_2203, null, false);
        parent.addMessageContentView(rootView);

        TextView tv_title = rootView.findViewById(R.id.tv_title);
        Rounded10ImageView iv_image = rootView.findViewById(R.id.iv_image);
        LinearLayout ll_item = rootView.findViewById(R.id.ll_item);

        if (data == null) {
            tv_title.setText("有消息提醒, 升级版本后可查看");
            return;
        }
        try {
            // If getData() returns null, this throws, and the catch leaves the card with the
            // layout's default title.
            Log.i(TAG, "onDraw thumbnail: " + data.getData().getThumbnail());

            tv_title.setText(data.getData().getTitle());
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL and id are read from the message at click time, using the H5 base
                    // URL from Host.
                    String url = Host.getH5BaseUrl() + "/article/patientEduArtDetail?id=" + data.getData().getPatientEduId();
                    context.startActivity(WebViewTitleEducationActivity.newIntent(context, url, data.getData().getPatientEduId(), 1));
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}
