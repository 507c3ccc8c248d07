/*
 * Exposes the single tvTime view of the item_service_time layout and the factories that produce
 * the binding. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() before delegating to
 * its deprecated counterpart.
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

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_service_time layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemServiceTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * A subclass finds tvTime in the inflated tree and passes it here. _localFieldCount goes
   * straight to the base class, and the subclass shown passes 0.
   */
  protected ItemServiceTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent of the new view or only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceTimeBinding>inflateInternal(inflater, R.layout.item_service_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemServiceTimeBinding>inflateInternal(inflater, R.layout.item_service_time, null, false, component);
  }

  public static ItemServiceTimeBinding bind(@NonNull View view) {
    // Unlike inflate, this creates no views; it expects view to be the root of a tree inflated
    // from item_service_time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_service_time layout tag, otherwise binding fails.
    return (ItemServiceTimeBinding)bind(component, view, R.layout.item_service_time);
  }
}
