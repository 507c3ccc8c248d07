/*
 * Gives typed access to the two text views of the dialog_major layout, with static entry points to
 * inflate it or attach to an existing view. Each overload either supplies the default binding
 * component or passes the caller's component. All of them end in ViewDataBinding.inflateInternal
 * with R.layout.dialog_major, or in ViewDataBinding.bind, whose result is cast.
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

public abstract class DialogMajorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores view references found by the concrete subclass in the inflated tree. The field count
   * goes to ViewDataBinding unchanged.
   */
  protected DialogMajorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  /**
   * With attachToRoot true, the inflated views are added to root. With false, root only provides
   * layout parameters.
   */
  @NonNull
  public static DialogMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMajorBinding>inflateInternal(inflater, R.layout.dialog_major, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root is detached.
   */
  @NonNull
  public static DialogMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMajorBinding>inflateInternal(inflater, R.layout.dialog_major, null, false, component);
  }

  public static DialogMajorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; bind(View) forwards here with the default
   * one.
   */
  @Deprecated
  public static DialogMajorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMajorBinding)bind(component, view, R.layout.dialog_major);
  }
}
