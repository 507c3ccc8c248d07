/*
 * Declares the abstract binding for the fragment_chat_new layout, holding nine final view
 * references that a subclass supplies through the protected constructor. The static inflate
 * overloads build a binding from a new view tree through inflateInternal, and the bind overloads
 * attach one to an existing tree. Each overload without a component argument forwards to its
 * deprecated counterpart with the default component. Callers reach the views only through these
 * public fields.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.zenrilix.common.ui.FloatingMagnetView;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_chat_new layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class FragmentChatNewBinding extends ViewDataBinding {
  /**
   * Typed with the chat UI library's class; the layout must place a ChatLayout under this id or
   * the subclass cast fails when the binding is built.
   */
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final NoticeLayout chatNoticeLayout;

  @NonNull
  public final FloatingMagnetView dlInquiry;

  @NonNull
  public final FloatingMagnetView dlNoInquiryFree;

  /**
   * Typed as plain View, so callers need their own cast to use any subclass-specific method.
   */
  @NonNull
  public final View ll;

  @NonNull
  public final TextView tvCollaborationPrescriptionBanner;

  @NonNull
  public final TextView tvInquiryBtn;

  @NonNull
  public final TextView tvInquiryTitle;

  @NonNull
  public final TextView tvMentionTip;

  /**
   * Only assigns; the fields are final, so the views cannot be swapped after construction, and
   * _localFieldCount tells the parent how many observable fields to track.
   */
  protected FragmentChatNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout, NoticeLayout chatNoticeLayout, FloatingMagnetView dlInquiry,
      FloatingMagnetView dlNoInquiryFree, View ll, TextView tvCollaborationPrescriptionBanner,
      TextView tvInquiryBtn, TextView tvInquiryTitle, TextView tvMentionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.chatNoticeLayout = chatNoticeLayout;
    this.dlInquiry = dlInquiry;
    this.dlNoInquiryFree = dlNoInquiryFree;
    this.ll = ll;
    this.tvCollaborationPrescriptionBanner = tvCollaborationPrescriptionBanner;
    this.tvInquiryBtn = tvInquiryBtn;
    this.tvInquiryTitle = tvInquiryTitle;
    this.tvMentionTip = tvMentionTip;
  }

  @NonNull
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentChatNewBinding>inflateInternal(inflater, R.layout.fragment_chat_new, root, attachToRoot, component);
  }

  /**
   * Same result as inflate(inflater, null, false): no parent and nothing attached.
   */
  @NonNull
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentChatNewBinding>inflateInternal(inflater, R.layout.fragment_chat_new, null, false, component);
  }

  /**
   * Creates no views; it wraps a tree that already exists, such as one inflated elsewhere from
   * fragment_chat_new.
   */
  public static FragmentChatNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_chat_new layout tag, otherwise binding fails.
    return (FragmentChatNewBinding)bind(component, view, R.layout.fragment_chat_new);
  }
}
