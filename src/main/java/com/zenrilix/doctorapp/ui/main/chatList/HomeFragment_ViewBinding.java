/*
 * Butter Knife binding for the chat-list home fragment: the constructor finds the conversation
 * list, entry tiles, unread badges, nurse widgets, status row and refresh layout under a given
 * root and writes them into HomeFragment's fields, and unbind nulls those same fields. It
 * implements Unbinder directly with no parent binding, so it owns every field it touches and has
 * nothing to hand off to. After unbind the fields are null, so the fragment must not use them
 * until it is bound again.
 */
package com.zenrilix.doctorapp.ui.main.chatList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.DragLineLayout;
import com.zenrilix.doctorapp.view.DraggingButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The root is passed in rather than taken from a window, since a fragment has none of its own,
   * and it should be the fragment's inflated layout.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Every lookup throws with the quoted field name if the id is absent or the view is not of the
    // given class, so a layout edit that renames or retypes a view fails at bind time.
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.page_title_right_group = Utils.findRequiredViewAsType(source, R.id.page_title_right_group, "field 'page_title_right_group'", LinearLayout.class);
    target.dbDefaultNurseHead = Utils.findRequiredViewAsType(source, R.id.dbDefaultNurseHead, "field 'dbDefaultNurseHead'", DraggingButton.class);
    target.flInquiry = Utils.findRequiredViewAsType(source, R.id.flInquiry, "field 'flInquiry'", FrameLayout.class);
    target.flReturnVisit = Utils.findRequiredViewAsType(source, R.id.flReturnVisit, "field 'flReturnVisit'", FrameLayout.class);
    target.flPreRecord = Utils.findRequiredViewAsType(source, R.id.flPreRecord, "field 'flPreRecord'", FrameLayout.class);
    target.flGeneralDoctor = Utils.findRequiredViewAsType(source, R.id.flGeneralDoctor, "field 'flGeneralDoctor'", FrameLayout.class);
    // The field name and layout id differ here: msg_total_unread reads from msg_total_unread_wz,
    // which sits beside msg_total_unread_fz below.
    target.msg_total_unread = Utils.findRequiredViewAsType(source, R.id.msg_total_unread_wz, "field 'msg_total_unread'", TextView.class);
    target.msg_total_unread_fz = Utils.findRequiredViewAsType(source, R.id.msg_total_unread_fz, "field 'msg_total_unread_fz'", TextView.class);
    target.dbExclusiveNurse = Utils.findRequiredViewAsType(source, R.id.dbExclusiveNurse, "field 'dbExclusiveNurse'", DragLineLayout.class);
    target.iv_exclusive_head = Utils.findRequiredViewAsType(source, R.id.iv_exclusive_head, "field 'iv_exclusive_head'", ImageView.class);
    target.tv_exclusive_name = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_name, "field 'tv_exclusive_name'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.ivVisibleTip = Utils.findRequiredViewAsType(source, R.id.ivVisibleTip, "field 'ivVisibleTip'", ImageView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvGeneralPreNum = Utils.findRequiredViewAsType(source, R.id.tvGeneralPreNum, "field 'tvGeneralPreNum'", TextView.class);
    target.tvInquiryEntryTitle = Utils.findRequiredViewAsType(source, R.id.tvInquiryEntryTitle, "field 'tvInquiryEntryTitle'", TextView.class);
    target.tvReturnVisitEntryTitle = Utils.findRequiredViewAsType(source, R.id.tvReturnVisitEntryTitle, "field 'tvReturnVisitEntryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Rejects a second unbind; target is nulled before the fields so the check fires only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in binding order, and there is no superclass unbind to call afterwards.
    target.mConversationLayout = null;
    target.page_title_right_group = null;
    target.dbDefaultNurseHead = null;
    target.flInquiry = null;
    target.flReturnVisit = null;
    target.flPreRecord = null;
    target.flGeneralDoctor = null;
    target.msg_total_unread = null;
    target.msg_total_unread_fz = null;
    target.dbExclusiveNurse = null;
    target.iv_exclusive_head = null;
    target.tv_exclusive_name = null;
    target.refreshLayout = null;
    target.ivState = null;
    target.ivVisibleTip = null;
    target.llState = null;
    target.constraintLayout = null;
    target.tvGeneralPreNum = null;
    target.tvInquiryEntryTitle = null;
    target.tvReturnVisitEntryTitle = null;
  }
}
