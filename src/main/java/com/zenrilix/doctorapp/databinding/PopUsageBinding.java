/*
 * Gives typed access to an image view, a RecyclerView and a text view of the pop_usage layout. The
 * views come either from inflating the layout or from binding an already inflated view. Overloads
 * without a component add DataBindingUtil's default component and forward to the deprecated ones,
 * which pass the layout id to ViewDataBinding. The protected constructor stores the views a
 * subclass found.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the pop_usage layout; each view field is non-null because the layout must contain a
 * view with that id.
 */
public abstract class PopUsageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvUsageTime;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The base class receives _localFieldCount unchanged; the implementation passes 0 since nothing
   * observable is bound.
   */
  protected PopUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, RecyclerView rvUsageTime, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.rvUsageTime = rvUsageTime;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only takes layout parameters from
    // it.
    return ViewDataBinding.<PopUsageBinding>inflateInternal(inflater, R.layout.pop_usage, root, attachToRoot, component);
  }

  @NonNull
  public static PopUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<PopUsageBinding>inflateInternal(inflater, R.layout.pop_usage, null, false, component);
  }

  public static PopUsageBinding bind(@NonNull View view) {
    // Forwards with the default component; fails if the view was not inflated from pop_usage.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopUsageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the pop_usage layout tag, otherwise binding fails.
    return (PopUsageBinding)bind(component, view, R.layout.pop_usage);
  }
}
