/*
 * Draws a chat-record card from the message's AllBean. It shows the bean's title, lists its record
 * entries through ImChatRecordAdapter, and wires a detail link that opens TransferHistoryActivity
 * for the bean's inquiryNO.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.extensions.ViewExtensionsKt;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.adapter.ImChatRecordAdapter;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.im.history.TransferHistoryActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMsg702 {
  private static Context mContext;
  public static String mPatientId;

  public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data, String patientId) {
    mContext = context;
    // Stored on every draw but not read in this class.
    mPatientId = patientId;
    View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_702, null, false);
    parent.addMessageContentView(view);
    TextView tvTitle = view.findViewById(R.id.tvTitle);
    TextView tvLookDetail = view.findViewById(R.id.tvLookDetail);
    AllBean bean = data.getData();
    // With no bean, the layout stays attached with its default texts, no list and no click
    // handler.
    if (bean == null) return;

    tvTitle.setText(bean.getTitle());
    RecyclerView rvChatRecord = view.findViewById(R.id.rvChatRecord);
    ImChatRecordAdapter adapter = new ImChatRecordAdapter();
    rvChatRecord.setAdapter(adapter);
    // The adapter is created fresh on each draw, so every card gets its own list of records.
    adapter.setList(bean.getRecord());

    // The listener captures this draw's bean, but it starts the activity with the static mContext
    // from the latest draw.
    tvLookDetail.setOnClickListener(v -> {
      ViewExtensionsKt.onDebouncingClick(v, v, 1000L);
      TransferHistoryActivity.Companion.startAct(mContext, bean.inquiryNO);
    });
  }
}
