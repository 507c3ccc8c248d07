/*
 * Wraps the dialog_save_data layout and exposes three TextViews from it, obtained either by
 * inflating the layout or by binding to an already inflated tree. The four inflate overloads
 * converge on ViewDataBinding.inflateInternal with R.layout.dialog_save_data. The two bind
 * overloads converge on ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil's default. A subclass locates the views and passes them to the protected
 * constructor.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_save_data layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogSaveDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTip;

  /**
   * The order is ok, tvClose, tvTip. All three are TextViews, so passing them out of order still
   * compiles and runs but binds the wrong widget to each field.
   */
  protected DialogSaveDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ok, TextView tvClose, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ok = ok;
    this.tvClose = tvClose;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogSaveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to a non-null parent. If it is
    // false, the parent only contributes layout params.
    return ViewDataBinding.<DialogSaveDataBinding>inflateInternal(inflater, R.layout.dialog_save_data, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the returned root has no container layout params until the caller
    // attaches it.
    return ViewDataBinding.<DialogSaveDataBinding>inflateInternal(inflater, R.layout.dialog_save_data, null, false, component);
  }

  public static DialogSaveDataBinding bind(@NonNull View view) {
    // Only this bind form is not deprecated, and it fetches the default component anew on every
    // call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_save_data layout tag, otherwise binding fails.
    return (DialogSaveDataBinding)bind(component, view, R.layout.dialog_save_data);
  }
}
