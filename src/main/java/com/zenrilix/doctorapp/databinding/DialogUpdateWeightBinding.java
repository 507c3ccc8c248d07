/*
 * Gives typed access to the dialog_update_weight layout: one EditText, etInputNum, and four text
 * views, tvCancel, tvConfirm, tvNewWeightNum and tvOriginalWeightNum. All five views are looked up
 * by id before construction and stored in final public fields, and the class puts no text into
 * them itself. Callers get an instance from the static inflate overloads, which create a new tree
 * from this layout id, or from the bind overloads, which wrap an existing one. Forms without a
 * component use DataBindingUtil's default component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_update_weight layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogUpdateWeightBinding extends ViewDataBinding {
  /**
   * Its content lives in the widget itself; the binding declares no variable that mirrors it.
   */
  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNewWeightNum;

  @NonNull
  public final TextView tvOriginalWeightNum;

  /**
   * All four TextView parameters share a type, so the order tvCancel, tvConfirm, tvNewWeightNum,
   * tvOriginalWeightNum must be kept exactly or the fields point at the wrong views.
   */
  protected DialogUpdateWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputNum, TextView tvCancel, TextView tvConfirm, TextView tvNewWeightNum,
      TextView tvOriginalWeightNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputNum = etInputNum;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNewWeightNum = tvNewWeightNum;
    this.tvOriginalWeightNum = tvOriginalWeightNum;
  }

  @NonNull
  public static DialogUpdateWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateWeightBinding>inflateInternal(inflater, R.layout.dialog_update_weight, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root wherever it is shown.
    return ViewDataBinding.<DialogUpdateWeightBinding>inflateInternal(inflater, R.layout.dialog_update_weight, null, false, component);
  }

  public static DialogUpdateWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_update_weight layout tag, otherwise binding fails.
    return (DialogUpdateWeightBinding)bind(component, view, R.layout.dialog_update_weight);
  }
}
