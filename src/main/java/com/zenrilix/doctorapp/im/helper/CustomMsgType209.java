/*
 * Draws a notice card whose content is a JSON object with desc and name, and colours the first
 * occurrence of name inside desc red. For type "210", tapping the content opens a drug-detail page
 * by spuCode, with a fixed code used when spuCode is missing; type "209" is text only.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.utils.JsonUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.Map;

public class CustomMsgType209 {
  private static Context mContext;

  public static void onDraw(
      Context context, ICustomMessageViewGroup parent, CustomNoticeMessage data) {
    mContext = context;
    View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_209, null, false);
    parent.addMessageContentView(view);
    LogCUtils.d("data = " + data);
    LogCUtils.d("Content = " + data.getContent());
    TextView tvTitle = view.findViewById(R.id.tvTitle);
    TextView tvContent = view.findViewById(R.id.tvContent);
    tvTitle.setText(data.getTitle());

    // With empty content, only the title is shown and no click is wired.
    if (TextUtils.isEmpty(data.getContent())) return;

    Map<String, Object> dataMap = JsonUtils.jsonToMap(data.getContent());
    // desc and name must both be strings, and name must occur in desc; otherwise indexOf gives -1
    // and setSpan below rejects the range. Example: desc "请关注阿莫西林" with name "阿莫西林" gives start 3
    // and a span from 3 to 7.
    String desc = (String) dataMap.get("desc");
    String name = (String) dataMap.get("name");
    int start = desc.indexOf(name);
    SpannableStringBuilder styledText = new SpannableStringBuilder(desc);
    styledText.setSpan(
        new ForegroundColorSpan(Color.parseColor("#FF5C5C")),
        start,
        start + name.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvContent.setText(styledText);

    // The type must be non-null for this string switch; types other than 209 and 210 match no case
    // and get no listener.
    switch (data.getType()) {
      case "209":
        break;
      case "210":
        String spuCode = (String) dataMap.get("spuCode");
        if (TextUtils.isEmpty(spuCode)) {
          // A missing or empty spuCode is replaced by a fixed SPU code.
          spuCode = "1694067945097073";
        }
        final String finalSpuCode = spuCode;
        tvContent.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                String url = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu=" + finalSpuCode;
                // Uses the context captured from this call, not the static mContext.
                context.startActivity(WebViewActivity.newIntent(context, url, ""));
              }
            });
        break;
    }
  }
}
