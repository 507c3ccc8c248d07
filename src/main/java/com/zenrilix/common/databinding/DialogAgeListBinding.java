/*
 * Gives typed access to the dialog_age_list layout through three final view fields: one
 * LinearLayout and two TextViews. The constructor stores them once and never changes them. inflate
 * creates the tree and binds it in one call, while bind wraps a tree that already carries this
 * layout's tag. Each short overload forwards DataBindingUtil's default component to a deprecated
 * overload backed by ViewDataBinding, so any default component set there applies to both routes.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_age_list layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogAgeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvAgeCancel;

  @NonNull
  public final TextView tvAgeConfirm;

  /**
   * Takes optionspicker, tvAgeCancel and tvAgeConfirm in that order. The two TextViews share a
   * type, so swapping them would compile yet exchange the cancel and confirm fields.
   */
  protected DialogAgeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout optionspicker, TextView tvAgeCancel, TextView tvAgeConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionspicker = optionspicker;
    this.tvAgeCancel = tvAgeCancel;
    this.tvAgeConfirm = tvAgeConfirm;
  }

  @NonNull
  public static DialogAgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgeListBinding>inflateInternal(inflater, R.layout.dialog_age_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is detached and its root's XML
    // layout params wait until the caller adds it to a container.
    return ViewDataBinding.<DialogAgeListBinding>inflateInternal(inflater, R.layout.dialog_age_list, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, so this matches the deprecated overload called with
   * whatever component was last set as the default.
   */
  public static DialogAgeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_age_list layout tag, otherwise binding fails.
    return (DialogAgeListBinding)bind(component, view, R.layout.dialog_age_list);
  }
}
