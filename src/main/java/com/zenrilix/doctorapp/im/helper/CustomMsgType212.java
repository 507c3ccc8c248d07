/*
 * Renders the bulk-notice card: it inflates custom_msg_212, attaches it to the message parent,
 * sets a title and then parses the message content as JSON to fill two optional labelled lines.
 * The title falls back from the type name to the title to a fixed default. Each line is shown only
 * when its JSON key has a non-empty value. Content that is not valid JSON is shown raw in the
 * content line.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群发通知(212)消息卡片
 */
public class CustomMsgType212 {
    /**
     * Keys looked up in the content JSON. A key that does not match verbatim yields an empty value
     * and hides its line.
     */
    private static final String KEY_TARGETS = "群发对象";
    private static final String KEY_CONTENT = "患教内容";
    private static final String DEFAULT_TITLE = "群发通知";
    private static final String LABEL_TARGETS = "群发对象：";
    private static final String LABEL_CONTENT = "患教内容：";

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomNoticeMessage data) {
        // 1.加载 view
        View messageContentView = LayoutInflater.from(MyApplication.getInstance())
                .inflate(R.layout.custom_msg_212, null, false);
        parent.addMessageContentView(messageContentView);

        LogCUtils.d("data = " + data);
        LogCUtils.d("Content = " + (data == null ? "" : data.getContent()));

        // 2. 赋值
        TextView tvTitle = messageContentView.findViewById(R.id.tvTitle);
        TextView tvRecipient = messageContentView.findViewById(R.id.tvRecipient);
        TextView tvContent = messageContentView.findViewById(R.id.tvContent);
        // With data present, the first non-empty of type name, title and default wins; e.g. type
        // name "" and title "A" gives "A".
        tvTitle.setText(data != null
                ? firstNonEmpty(data.getTypeName(), data.getTitle(), DEFAULT_TITLE)
                : DEFAULT_TITLE);

        // 解析 content json
        if (data != null && !TextUtils.isEmpty(data.getContent())) {
            try {
                JSONObject contentJo = new JSONObject(data.getContent());
                // optString returns an empty string for a missing key, so an absent key falls into
                // the GONE branch below rather than throwing.
                String recipient = contentJo.optString(KEY_TARGETS);
                String content = contentJo.optString(KEY_CONTENT);

                //群发对象
                if (!TextUtils.isEmpty(recipient)) {
                    tvRecipient.setVisibility(View.VISIBLE);
                    // SpanUtils applies the colour to the last appended segment, so it colours
                    // only the value and not the label.
                    SpanUtils.with(tvRecipient)
                            .append(LABEL_TARGETS)
                            .append(recipient)
                            .setForegroundColor(Color.parseColor("#313131"))
                            .create();
                } else {
                    tvRecipient.setVisibility(View.GONE);
                }

                //患教内容
                if (!TextUtils.isEmpty(content)) {
                    tvContent.setVisibility(View.VISIBLE);
                    SpanUtils.with(tvContent)
                            .append(LABEL_CONTENT)
                            .append(content)
                            .setForegroundColor(Color.parseColor("#313131"))
                            .create();
                } else {
                    tvContent.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // 如果解析失败，直接用原始字符串
                tvRecipient.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(data.getContent());
            }
        } else {
            // No data or empty content hides both lines, leaving only the title.
            tvRecipient.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" when none is found or the
     * array itself is null.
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
