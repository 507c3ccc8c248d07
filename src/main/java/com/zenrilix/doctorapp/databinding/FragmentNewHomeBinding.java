/*
 * Holds typed references to the views of the R.layout.fragment_new_home layout, plus static
 * factories that inflate or bind that layout. The inflate overloads all end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, each keyed by
 * the same layout id. The concrete binding they return passes the located views to the protected
 * constructor, which stores them in the public final fields. A fragment can then use these fields
 * directly to fill titles, counters and the conversation list.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.DragLineLayout;
import com.zenrilix.doctorapp.view.DraggingButton;

/**
 * Only a subclass that has mapped the inflated views can build this class; code outside it works
 * through this abstract type.
 */
public abstract class FragmentNewHomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null and is assigned exactly once in the constructor, so
   * each id must be present in the layout.
   */
  @NonNull
  public final com.zenrilix.doctorapp.view.DraggingButton dbDefaultNurseHead;

  /**
   * dbExclusiveNurse and dbDefaultNurseHead are typed as the app's own DragLineLayout and
   * DraggingButton, so the layout must use those classes for these ids.
   */
  @NonNull
  public final com.zenrilix.doctorapp.view.DragLineLayout dbExclusiveNurse;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivExclusiveHead;

  @NonNull
  public final LinearLayout llTop;

  /**
   * msgTotalUnread and msgTotalUnreadFz are separate TextViews, held inside rlWz and rlFz in the
   * layout order, and each is updated on its own.
   */
  @NonNull
  public final TextView msgTotalUnread;

  @NonNull
  public final TextView msgTotalUnreadFz;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleLayout;

  @NonNull
  public final LinearLayout pageTitleLeftGroup;

  @NonNull
  public final ImageView pageTitleLeftIcon;

  @NonNull
  public final TextView pageTitleLeftText;

  @NonNull
  public final LinearLayout pageTitleRightGroup;

  @NonNull
  public final ImageView pageTitleRightIcon;

  @NonNull
  public final TextView pageTitleRightText;

  @NonNull
  public final LinearLayout rlFz;

  @NonNull
  public final LinearLayout rlWz;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final TextView tvExclusiveName;

  protected FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraggingButton dbDefaultNurseHead, DragLineLayout dbExclusiveNurse, FrameLayout flRoot,
      ImageView ivExclusiveHead, LinearLayout llTop, TextView msgTotalUnread,
      TextView msgTotalUnreadFz, TextView pageTitle, RelativeLayout pageTitleLayout,
      LinearLayout pageTitleLeftGroup, ImageView pageTitleLeftIcon, TextView pageTitleLeftText,
      LinearLayout pageTitleRightGroup, ImageView pageTitleRightIcon, TextView pageTitleRightText,
      LinearLayout rlFz, LinearLayout rlWz, RecyclerView rvConversation, TextView tvExclusiveName) {
    // The binding component, root view and count of observed local fields go to ViewDataBinding
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dbDefaultNurseHead = dbDefaultNurseHead;
    this.dbExclusiveNurse = dbExclusiveNurse;
    this.flRoot = flRoot;
    this.ivExclusiveHead = ivExclusiveHead;
    this.llTop = llTop;
    this.msgTotalUnread = msgTotalUnread;
    this.msgTotalUnreadFz = msgTotalUnreadFz;
    this.pageTitle = pageTitle;
    this.pageTitleLayout = pageTitleLayout;
    this.pageTitleLeftGroup = pageTitleLeftGroup;
    this.pageTitleLeftIcon = pageTitleLeftIcon;
    this.pageTitleLeftText = pageTitleLeftText;
    this.pageTitleRightGroup = pageTitleRightGroup;
    this.pageTitleRightIcon = pageTitleRightIcon;
    this.pageTitleRightText = pageTitleRightText;
    this.rlFz = rlFz;
    this.rlWz = rlWz;
    this.rvConversation = rvConversation;
    this.tvExclusiveName = tvExclusiveName;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default component, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflation runs with the fragment_new_home layout id; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it suits cases where the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false creates a detached tree with no parent layout parameters
    // applied.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, null, false, component);
  }

  public static FragmentNewHomeBinding bind(@NonNull View view) {
    // This wraps a tree that was already inflated; view should be that tree's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a FragmentNewHomeBinding.
    return (FragmentNewHomeBinding)bind(component, view, R.layout.fragment_new_home);
  }
}
