/*
 * Exposes the check box, text field, back image and confirm text of the dialog_custom_usage_time
 * layout as typed final fields on a data binding. A concrete subclass looks the four views up and
 * passes them to the protected constructor, which only stores them, so they stay fixed for the
 * binding's life. The inflate overloads without a component, and bind(View), supply
 * DataBindingUtil's default component. They then forward to the deprecated overloads, which
 * inflate or bind by the layout id.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_custom_usage_time layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogCustomUsageTimeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSetUsed;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The views arrive already found and cast by the subclass; this constructor does no lookup of
   * its own.
   */
  protected DialogCustomUsageTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSetUsed, EditText etContent, ImageView ivBack, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSetUsed = cbSetUsed;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogCustomUsageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomUsageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root. If it is false, root is used only
    // for its layout params.
    return ViewDataBinding.<DialogCustomUsageTimeBinding>inflateInternal(inflater, R.layout.dialog_custom_usage_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomUsageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomUsageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the view comes back detached and the caller decides where to add
    // it.
    return ViewDataBinding.<DialogCustomUsageTimeBinding>inflateInternal(inflater, R.layout.dialog_custom_usage_time, null, false, component);
  }

  /**
   * Uses the default component registered with DataBindingUtil, if any.
   */
  public static DialogCustomUsageTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomUsageTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_custom_usage_time layout tag, otherwise binding fails.
    return (DialogCustomUsageTimeBinding)bind(component, view, R.layout.dialog_custom_usage_time);
  }
}
