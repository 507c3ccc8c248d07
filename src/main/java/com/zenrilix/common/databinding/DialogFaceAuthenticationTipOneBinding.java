/*
 * Gives typed access to the confirm button and content text of the first face authentication tip
 * dialog layout, and supplies the inflate and bind factories for
 * R.layout.dialog_face_authentication_tip_one. Inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind. Both yield the
 * generated subclass, which fills the two final fields through the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_face_authentication_tip_one layout; each view field is non-null because
 * the layout must contain a view with that id.
 */
public abstract class DialogFaceAuthenticationTipOneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass passes the Button from slot 2 and the TextView from slot 1. Because the two types
   * differ, a swapped order fails with a ClassCastException at its casts rather than silently.
   */
  protected DialogFaceAuthenticationTipOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogFaceAuthenticationTipOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root at once; with false, root only
    // lends its layout parameters to the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFaceAuthenticationTipOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFaceAuthenticationTipOneBinding>inflateInternal(inflater, R.layout.dialog_face_authentication_tip_one, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFaceAuthenticationTipOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFaceAuthenticationTipOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFaceAuthenticationTipOneBinding>inflateInternal(inflater, R.layout.dialog_face_authentication_tip_one, null, false, component);
  }

  public static DialogFaceAuthenticationTipOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFaceAuthenticationTipOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_face_authentication_tip_one layout tag, otherwise binding fails.
    return (DialogFaceAuthenticationTipOneBinding)bind(component, view, R.layout.dialog_face_authentication_tip_one);
  }
}
