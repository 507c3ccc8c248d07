/*
 * Binds the dialog_clear_search_record layout, exposing its tvClear and tvClose text views.
 * Callers get that binding either by inflating the layout or by wrapping a view already inflated
 * from it. The inflate and bind overloads all resolve to ViewDataBinding calls carrying
 * R.layout.dialog_clear_search_record. DialogClearSearchRecordBindingImpl places tvClear in slot 1
 * and tvClose in slot 2 and passes them to the protected constructor.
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
 * Binding for the dialog_clear_search_record layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogClearSearchRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvClose;

  /**
   * Both views share the TextView type, so only argument order keeps tvClear and tvClose from
   * being crossed.
   */
  protected DialogClearSearchRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvClear, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClear = tvClear;
    this.tvClose = tvClose;
  }

  @NonNull
  public static DialogClearSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the inflater still reads layout parameters from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClearSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogClearSearchRecordBinding>inflateInternal(inflater, R.layout.dialog_clear_search_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClearSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClearSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here root is null and attachToRoot is false, so the inflated view has no parent when
    // returned.
    return ViewDataBinding.<DialogClearSearchRecordBinding>inflateInternal(inflater, R.layout.dialog_clear_search_record, null, false, component);
  }

  public static DialogClearSearchRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClearSearchRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_clear_search_record layout tag, otherwise binding fails.
    return (DialogClearSearchRecordBinding)bind(component, view, R.layout.dialog_clear_search_record);
  }
}
