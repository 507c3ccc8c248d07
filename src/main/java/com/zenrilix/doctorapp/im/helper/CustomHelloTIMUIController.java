/*
 * Draws a custom "hello" message inside a chat message holder and handles taps on it. onDraw
 * inflates a small layout, attaches it to the holder, and shows the message text, or a fixed
 * fallback text when data is null. Tapping opens the message's link in a browser, but only for
 * http or https links. Any other case, including null data, a null link or another scheme, shows a
 * short toast instead.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class CustomHelloTIMUIController {

    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data) {
        // Inflated with the application context and no parent, so it gets no layout params until
        // addMessageContentView attaches it.
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.test_custom_message_layout1, null, false);
        parent.addMessageContentView(view);

        TextView contentText  = view.findViewById(R.id.test_custom_message_tv);

        if (data == null) {
            contentText.setText("不支持的自定义消息");
        }else {
            contentText.setText(data.text);
        }
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    ToastUtil.toastShortMessage("不支持的自定义消息");
                    return;
                }
                String url = data.link;
                Uri content_url = url == null ? null : Uri.parse(url);
                String scheme = content_url == null ? null : content_url.getScheme();
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    ToastUtil.toastShortMessage("不支持的自定义消息");
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(content_url);
                // The activity is started from the application context rather than an activity,
                // which is why FLAG_ACTIVITY_NEW_TASK is added.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
        });
    }
}
