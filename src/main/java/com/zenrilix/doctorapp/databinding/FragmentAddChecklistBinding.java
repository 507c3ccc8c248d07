/*
 * Declares typed handles to the views of the fragment_add_checklist layout, plus static entry
 * points that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in inflateInternal with that layout id. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views to the
 * protected constructor, which stores them in public final fields that callers use directly.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAddChecklistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTip;

  /**
   * Unlike the other fields, this holds the binding of an included layout rather than a view, so
   * the included views are reached through it.
   */
  @NonNull
  public final IncChecklistBtnBinding incChecklist;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCheckItem;

  @NonNull
  public final RecyclerView rvCheckType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClose;

  /**
   * _localFieldCount is how many observable fields the subclass watches; it goes to the parent
   * before any handle is stored.
   */
  protected FragmentAddChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTip, IncChecklistBtnBinding incChecklist, ImageView ivTip,
      SmartRefreshLayout refreshLayout, RecyclerView rvCheckItem, RecyclerView rvCheckType,
      TitleBar titleBar, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTip = clTip;
    this.incChecklist = incChecklist;
    this.ivTip = ivTip;
    this.refreshLayout = refreshLayout;
    this.rvCheckItem = rvCheckItem;
    this.rvCheckType = rvCheckType;
    this.titleBar = titleBar;
    this.tvClose = tvClose;
  }

  /**
   * The root is added to parent only when attachToParent is true; otherwise parent only supplies
   * layout params.
   */
  @NonNull
  public static FragmentAddChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddChecklistBinding>inflateInternal(inflater, R.layout.fragment_add_checklist, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentAddChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddChecklistBinding>inflateInternal(inflater, R.layout.fragment_add_checklist, null, false, component);
  }

  /**
   * The view must come from fragment_add_checklist, because that layout id is what the parent's
   * bind is given to build the binding.
   */
  public static FragmentAddChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddChecklistBinding)bind(component, view, R.layout.fragment_add_checklist);
  }
}
