/*
 * Declares the typed view handles for the fragment_prescribe_template layout: a NestedScrollView,
 * a RecyclerView inside a SmartRefreshLayout, an empty-state container, and edit text and tip
 * labels. A generated subclass passes the found views to the constructor, which stores each in a
 * final field. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, both with this layout id.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_prescribe_template layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class FragmentPrescribeTemplateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoDataInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike the add-drug binding, this scrollView is typed NestedScrollView, so the same field name
   * gives different types in the two bindings.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditTip;

  /**
   * Parameters follow alphabetical field order, so the implementation passes recyclerView from
   * slot 3 before refreshLayout from slot 2 to match it.
   */
  protected FragmentPrescribeTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoDataInfo, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, NestedScrollView scrollView, TextView tvEdit,
      TextView tvEditTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoDataInfo = llNoDataInfo;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvEdit = tvEdit;
    this.tvEditTip = tvEditTip;
  }

  /**
   * With a parent and attachToRoot false, the parent supplies layout params for the root without
   * the view being added.
   */
  @NonNull
  public static FragmentPrescribeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescribeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentPrescribeTemplateBinding>inflateInternal(inflater, R.layout.fragment_prescribe_template, root, attachToRoot, component);
  }

  /**
   * Without a parent, LayoutInflater ignores the layout_ attributes on the root element.
   */
  @NonNull
  public static FragmentPrescribeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescribeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentPrescribeTemplateBinding>inflateInternal(inflater, R.layout.fragment_prescribe_template, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of inflating a new one.
   */
  public static FragmentPrescribeTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrescribeTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the fragment_prescribe_template layout tag, otherwise binding fails.
    return (FragmentPrescribeTemplateBinding)bind(component, view, R.layout.fragment_prescribe_template);
  }
}
