/*
 * Renders the popular-science publish reminder card and adds it with addMessageItemView, where the
 * other cards use addMessageContentView. Title, body, time and avatar are each resolved with
 * fallbacks. Tapping the card opens its URL in WebViewActivity, with a relative path first made
 * absolute against the H5 base URL.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrilix.common.network.Host;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 科普发布确认提醒(215)消息卡片
 */
public class CustomMsgType215 {

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data, MessageInfo msgInfo, long time) {
        Context appContext = MyApplication.getInstance();
        View messageContentView = LayoutInflater.from(appContext).inflate(R.layout.custom_msg_215, null, false);
        parent.addMessageItemView(messageContentView);

        ImageView ivIcon = messageContentView.findViewById(R.id.ivIcon);
        TextView tvTitle = messageContentView.findViewById(R.id.tvTitle);
        TextView tvContent = messageContentView.findViewById(R.id.tvContent);
        TextView tvTime = messageContentView.findViewById(R.id.tvTime);

        // The title falls back from title to text to a fixed default. The body falls back from
        // content to text to description to title, and becomes "" when data is null.
        String title = data != null
                ? firstNonEmpty(data.getTitle(), data.getText(), "科普发布确认提醒")
                : "科普发布确认提醒";
        String content = data != null
                ? firstNonEmpty(data.getContent(), data.getText(), data.getDescription(), data.getTitle())
                : "";
        String avatarUrl = resolveAvatarUrl(data, msgInfo);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvTime.setText(formatTimestamp(time));
        loadAvatar(ivIcon, avatarUrl);

        // The listener reads data at tap time, and a null or empty URL makes the tap do nothing.
        messageContentView.findViewById(R.id.llCard).setOnClickListener(v -> {
            if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                context.startActivity(WebViewActivity.newIntent(context, buildH5Url(data.getUrl()), ""));
            }
        });
    }

    /**
     * time is in seconds and is multiplied by 1000 for Date, e.g. 1500 becomes 1,500,000 ms. Zero
     * or negative yields an empty label.
     */
    private static String formatTimestamp(long time) {
        if (time <= 0) {
            return "";
        }
        // A fresh formatter per call means no instance is shared, since SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
        return dateFormat.format(new Date(time * 1000));
    }

    /**
     * Absolute http/https URLs pass through unchanged. Otherwise exactly one slash joins base and
     * path, e.g. base "B/" with "/a" gives "B/a", and base "B" with "a" gives "B/a".
     */
    private static String buildH5Url(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String h5BaseUrl = Host.getH5BaseUrl();
        String path = url.startsWith("/") ? url.substring(1) : url;
        return h5BaseUrl.endsWith("/") ? h5BaseUrl + path : h5BaseUrl + "/" + path;
    }

    /**
     * An empty URL sets the default avatar directly. Otherwise Glide shows the same drawable while
     * loading and on failure.
     */
    private static void loadAvatar(ImageView imageView, String avatarUrl) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            imageView.setImageResource(R.drawable.ic_science_publish_notice_avatar);
            return;
        }
        Glide.with(imageView)
                .load(avatarUrl)
                .placeholder(R.drawable.ic_science_publish_notice_avatar)
                .error(R.drawable.ic_science_publish_notice_avatar)
                .into(imageView);
    }

    /**
     * Avatar priority is the message info's avatar URL, then the IM message's face URL, then the
     * card's avatarUrl and icon fields. With no message info only the card fields are tried.
     */
    private static String resolveAvatarUrl(CustomMessage data, MessageInfo msgInfo) {
        if (msgInfo == null) {
            return data != null ? firstNonEmpty(data.getAvatarUrl(), data.getIcon()) : "";
        }
        String avatarUrl = msgInfo.getAvatarUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            return avatarUrl;
        }
        V2TIMMessage timMessage = msgInfo.getTimMessage();
        if (timMessage != null && !TextUtils.isEmpty(timMessage.getFaceUrl())) {
            return timMessage.getFaceUrl();
        }
        return data != null ? firstNonEmpty(data.getAvatarUrl(), data.getIcon()) : "";
    }

    /**
     * Skips null and "" values and returns the first remaining one, or "" if none remain.
     */
    private static String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
