/*
 * Provides a binding with three TextViews of the dialog_save_tip layout, created by inflating that
 * layout or by binding to a tree that is already inflated. Every inflate path reaches
 * ViewDataBinding.inflateInternal and every bind path reaches ViewDataBinding.bind, each with
 * R.layout.dialog_save_tip. Overloads lacking a component argument pass DataBindingUtil's default.
 * A concrete subclass finds the views and passes them to the protected constructor, which only
 * keeps them.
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
 * Binding for the dialog_save_tip layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogSaveTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  /**
   * Arguments go tvContent, tvNo, tvOk. Since all three share one type, a misordered call compiles
   * and runs but points fields at the wrong views.
   */
  protected DialogSaveTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvNo, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogSaveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a given parent contributes layout params only. When true, the
    // view is also added to it.
    return ViewDataBinding.<DialogSaveTipBinding>inflateInternal(inflater, R.layout.dialog_save_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root is returned detached and without container layout params.
    return ViewDataBinding.<DialogSaveTipBinding>inflateInternal(inflater, R.layout.dialog_save_tip, null, false, component);
  }

  public static DialogSaveTipBinding bind(@NonNull View view) {
    // This is the only non-deprecated bind form, and it looks up the default component on every
    // call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_save_tip layout tag, otherwise binding fails.
    return (DialogSaveTipBinding)bind(component, view, R.layout.dialog_save_tip);
  }
}
