/*
 * Shows a scrolling list of live-room chat lines: a notice first, then join notices from addItem
 * and incoming barrage messages from receiveBarrage. Both append to one shared list that backs the
 * RecyclerView adapter, then refresh it and scroll toward the end. The four-argument constructor
 * builds the view before creating the presenter and handing it this view, and detaching destroys
 * that presenter.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.tencent.qcloud.tuikit.tuibarrage.R;
import com.tencent.qcloud.tuikit.tuibarrage.model.AudienceInfo;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.ITUIBarragePresenter;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter;
import com.tencent.qcloud.tuikit.tuibarrage.view.adapter.TUIBarrageMsgEntity;
import com.tencent.qcloud.tuikit.tuibarrage.view.adapter.TUIBarrageMsgListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TUIBarrageDisplayLiveView extends FrameLayout implements ITUIBarrageDisplayView {
  private RecyclerView mRecyclerMsg;
  /**
   * Backing list shared with the adapter, so every append must be followed by a notify call to
   * show up.
   */
  private List<TUIBarrageMsgEntity> mMsgList = new ArrayList();
  private TUIBarrageMsgListAdapter mAdapter;
  private static final String TAG = "TUIBarrageDisplayView";
  private String userId = "";
  private Context mContext;
  private ITUIBarragePresenter mPresenter;
  /**
   * Picks the notice: 2 reads the player notice key, any other value the pusher key.
   */
  private int bus;
  private String mGroupId;


  public TUIBarrageDisplayLiveView(Context context) {
    super(context);
  }

  public TUIBarrageDisplayLiveView(Context context, String groupId, String mUserId, int bus) {
    this(context);
    mContext = context;
    mGroupId = groupId;
    userId = mUserId;
    this.bus = bus;
    // The view is built first so mAdapter and mRecyclerMsg exist before the presenter gets this
    // view.
    initView(context);
    initPresenter();
  }

  //---------------弹幕业务类-----------------
  private void initPresenter() {
    mPresenter = new TUIBarragePresenter(mContext, mGroupId);
    mPresenter.initDisplayView(TUIBarrageDisplayLiveView.this);
  }

  public void addItem(List<AudienceInfo> list){
    // Only the one-argument constructor leaves mAdapter null, and then no join notices are added.
    if (mMsgList != null && mAdapter != null){
      for (int i = 0; i <list.size();i++){
        TUIBarrageMsgEntity entity = new TUIBarrageMsgEntity();
        String name = list.get(i).getName();
        String memberId = list.get(i).getMemberId();
        // A member with no name is shown by its member id instead.
        if (TextUtils.isEmpty(name)){
          name = memberId;
        }
        entity.userName = name;
        entity.content = "进入直播间";
        // Members with an empty id, or whose id equals the current user's, are dropped, so your
        // own join is never shown.
        if (!TextUtils.isEmpty(memberId) && !memberId.equals(userId)){
          mMsgList.add(entity);
        }

      }
      mAdapter.notifyDataSetChanged();
      mRecyclerMsg.smoothScrollToPosition(mAdapter.getItemCount());
    }
  }

  //---------------弹幕UI-----------------
  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.tuibarrage_view_display, this);

    mRecyclerMsg = findViewById(R.id.rv_msg);
    String content;
    if (bus == 2) {
      // The stored notice is used when present; the literal is only the fallback.
      content = SPStaticUtils.getString("LIVE_PLAYER_NOTICE", "系统提示：直播内容及互动评论须严格遵守直播规范，严禁传播违法违观等不良有害信息。");
    } else {
      content = SPStaticUtils.getString("LIVE_PUSHER_NOTICE", "平台提倡文明健康的直播环境，严禁违法违规、色情低俗等不良内容。");
    }
    TUIBarrageMsgEntity tipMsg = new TUIBarrageMsgEntity();
    tipMsg.userName = "群聊通知";
    tipMsg.content = content;
    // The notice is always the first entry in the list.
    mMsgList.add(tipMsg);
    mAdapter = new TUIBarrageMsgListAdapter(context, mMsgList, userId, null);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    mRecyclerMsg.setLayoutManager(linearLayoutManager);
    mRecyclerMsg.setAdapter(mAdapter);
  }

  @Override
  protected void onDetachedFromWindow() {
  if (mPresenter != null) {
      mPresenter.destroyPresenter();
    }
    super.onDetachedFromWindow();
  }

  @Override
  public void receiveBarrage(TUIBarrageModel model) {
    if (model == null) {
      Log.d(TAG, "receiveBarrage model is empty");
      return;
    }
    String message = model.getMessage();
    Log.d(TAG, "receiveBarrage message = " + message);
    // A blank message is dropped before anything is added.
    if (message.length() == 0) {
      Log.d(TAG, "receiveBarrage message is empty");
      return;
    }
    String userName = model.getUserName();
    // This local userId shadows the field, so the sender id is stored on the entity without
    // touching the self-filter used by addItem.
    String userId = model.getUserId();
    if (TextUtils.isEmpty(userName)){
      userName = userId;
    }
    TUIBarrageMsgEntity entity = new TUIBarrageMsgEntity();
    entity.userName = userName;
    entity.content = message;
    entity.userId = userId;
    mMsgList.add(entity);
    mAdapter.notifyDataSetChanged();
    mRecyclerMsg.smoothScrollToPosition(mAdapter.getItemCount());
  }
}
