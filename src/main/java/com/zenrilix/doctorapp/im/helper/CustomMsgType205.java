/*
 * Shows a drug-notice card. The title comes from the notice, and the content is parsed by Gson as
 * a JSON array of DrugBean and listed in a RecyclerView through DrugNotifyAdapter. Tapping an item
 * opens that drug's detail page, by SPU code with scene=drugNotice, in WebViewActivity.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.adapter.DrugNotifyAdapter;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.List;

public class CustomMsgType205 {
  private static Context mContext;

  public static void onDraw(
      Context context, ICustomMessageViewGroup parent, CustomNoticeMessage data) {
    mContext = context;
    View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_205, null, false);
    parent.addMessageContentView(view);
    LogCUtils.d("data = " + data);
    LogCUtils.d("Content = " + data.getContent());
    TextView tvTitle = view.findViewById(R.id.tvTitle);

    tvTitle.setText(data.getTitle());
    try {
      // The content must be a JSON array; null or empty content makes Gson return null, which goes
      // to the adapter as-is.
      List<CustomNoticeMessage.DrugBean> drugBeanList =
          new Gson()
              .fromJson(
                  data.getContent(),
                  new TypeToken<List<CustomNoticeMessage.DrugBean>>() {}.getType());
      DrugNotifyAdapter adapter = new DrugNotifyAdapter(drugBeanList);
      RecyclerView rvDrug = view.findViewById(R.id.rvDrug);
      rvDrug.setLayoutManager(new LinearLayoutManager(mContext));
      rvDrug.setAdapter(adapter);
      adapter.setOnItemClickListener(
          new OnItemClickListener() {
            @Override
            public void onItemClick(
                BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
              // The position indexes drugBeanList directly, so the adapter's data must remain this
              // same list in the same order.
              CustomNoticeMessage.DrugBean drugBean = drugBeanList.get(i);
              String url =
                  MyApplication.homeUrlNew
                      + "/drug/drugDetail?merchantSpu="
                      + drugBean.getSpuCode()
                      + "&scene=drugNotice";
              // Uses the context captured from this call rather than the static mContext, so each
              // card opens from the context it was drawn with.
              context.startActivity(WebViewActivity.newIntent(context, url, ""));
            }
          });

    } catch (JsonSyntaxException e) {
      // A syntax error is rethrown unchecked and escapes onDraw after the view has already been
      // attached.
      throw new RuntimeException(e);
    }
  }
}
