/*
 * Exposes the type radio group, the OK text view and the title text view of the
 * dialog_select_pre_type layout as final typed fields. The inflate overloads create that view
 * tree, optionally under a parent, and bind wraps an existing one. Each overload lacking a
 * component argument supplies DataBindingUtil's default component and hands off to a deprecated
 * overload that calls into ViewDataBinding.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_select_pre_type layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogSelectPreTypeBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are set once here, from a subclass. tvOK and tvTitle share a type, so swapping those
   * two arguments would compile silently.
   */
  protected DialogSelectPreTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgType, TextView tvOK, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgType = rgType;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSelectPreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<DialogSelectPreTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pre_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectPreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectPreTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pre_type, null, false, component);
  }

  public static DialogSelectPreTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectPreTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_select_pre_type layout tag, otherwise binding fails.
    return (DialogSelectPreTypeBinding)bind(component, view, R.layout.dialog_select_pre_type);
  }
}
