/*
 * Gives typed access to the confirm_btn_pop layout, whose single mapped text view is kept in a
 * final field set once in the constructor. The inflate overloads build the views and binding
 * together, and the bind overloads attach to an already inflated tree tagged with this layout.
 * Overloads without a component pass DataBindingUtil's default one to the deprecated variants, so
 * all paths end in the same ViewDataBinding call with this layout id.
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
 * Binding for the confirm_btn_pop layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ConfirmBtnPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  /**
   * The subclass passes bindings[1] here, the slot it assigns to tvConfirm, so the field is the
   * view found by that id.
   */
  protected ConfirmBtnPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ConfirmBtnPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmBtnPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root immediately; false leaves attaching to the
    // caller.
    return ViewDataBinding.<ConfirmBtnPopBinding>inflateInternal(inflater, R.layout.confirm_btn_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmBtnPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmBtnPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmBtnPopBinding>inflateInternal(inflater, R.layout.confirm_btn_pop, null, false, component);
  }

  /**
   * Hands over DataBindingUtil's default component, which is whatever was last set with
   * setDefaultComponent.
   */
  public static ConfirmBtnPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmBtnPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the confirm_btn_pop layout tag, otherwise binding fails.
    return (ConfirmBtnPopBinding)bind(component, view, R.layout.confirm_btn_pop);
  }
}
