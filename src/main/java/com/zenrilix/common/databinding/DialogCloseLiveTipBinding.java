/*
 * Holds the title, content, cancel and confirm text views of the close-live tip dialog layout, and
 * offers static factories that create or attach a binding for R.layout.dialog_close_live_tip. The
 * inflate overloads all reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind. Either path builds the generated subclass, which fills these final fields
 * through the protected constructor. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the dialog_close_live_tip layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogCloseLiveTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned once here and are final, so a binding never points at a different view.
   * The subclass passes the views in a fixed cancel, confirm, content, title order that must match
   * this signature.
   */
  protected DialogCloseLiveTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCloseLiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseLiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters for the inflated root view.
    return ViewDataBinding.<DialogCloseLiveTipBinding>inflateInternal(inflater, R.layout.dialog_close_live_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCloseLiveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseLiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCloseLiveTipBinding>inflateInternal(inflater, R.layout.dialog_close_live_tip, null, false, component);
  }

  public static DialogCloseLiveTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloseLiveTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_close_live_tip layout tag, otherwise binding fails.
    return (DialogCloseLiveTipBinding)bind(component, view, R.layout.dialog_close_live_tip);
  }
}
