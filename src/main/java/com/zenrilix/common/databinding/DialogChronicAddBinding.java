/*
 * Holds the ivClose image view and the tvAddChronic, tvConfirm and tvContent text views of the
 * dialog_chronic_add layout, and offers static inflate and bind calls for it. Each call without a
 * component forwards DataBindingUtil's default component to its deprecated twin, which passes
 * R.layout.dialog_chronic_add to ViewDataBinding.inflateInternal or bind.
 * DialogChronicAddBindingImpl supplies the four views through the protected constructor in the
 * order ivClose, tvAddChronic, tvConfirm, tvContent.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_chronic_add layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogChronicAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddChronic;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the views as passed; the three TextView parameters share a type, so the caller's
   * argument order alone decides which field gets which view.
   */
  protected DialogChronicAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvAddChronic, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAddChronic = tvAddChronic;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogChronicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view stays out of root while still using root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChronicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChronicAddBinding>inflateInternal(inflater, R.layout.dialog_chronic_add, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChronicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChronicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so no attachment and no parent-derived layout params.
    return ViewDataBinding.<DialogChronicAddBinding>inflateInternal(inflater, R.layout.dialog_chronic_add, null, false, component);
  }

  public static DialogChronicAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChronicAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_chronic_add layout tag, otherwise binding fails.
    return (DialogChronicAddBinding)bind(component, view, R.layout.dialog_chronic_add);
  }
}
