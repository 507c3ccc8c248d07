/*
 * Abstract binding for item_ks_lev1 that exposes an inner LinearLayout and a text view.
 * ItemKsLev1BindingImpl maps llItemKsLv1 to slot 1 and tvText to slot 2, and keeps the root
 * LinearLayout as a separate slot 0. The component-less inflate and bind overloads use
 * DataBindingUtil's default component, and the deprecated ones call inflateInternal or bind with
 * the item_ks_lev1 layout id.
 */
package com.zenrilix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.user.R;

/**
 * Binding for the item_ks_lev1 layout; each view field is non-null because the layout must contain
 * a view with that id.
 */
public abstract class ItemKsLev1Binding extends ViewDataBinding {
  /**
   * A child of the root rather than the root itself; the root stays private in the Impl.
   */
  @NonNull
  public final LinearLayout llItemKsLv1;

  @NonNull
  public final TextView tvText;

  /**
   * The Impl passes 0 local fields, since the layout observes nothing.
   */
  protected ItemKsLev1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemKsLv1, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemKsLv1 = llItemKsLv1;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemKsLev1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKsLev1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows pass the parent with attachToRoot false, so the row gets the parent's layout
    // params.
    return ViewDataBinding.<ItemKsLev1Binding>inflateInternal(inflater, R.layout.item_ks_lev1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKsLev1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKsLev1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, so the returned root carries no container LayoutParams.
    return ViewDataBinding.<ItemKsLev1Binding>inflateInternal(inflater, R.layout.item_ks_lev1, null, false, component);
  }

  public static ItemKsLev1Binding bind(@NonNull View view) {
    // Works only on a view inflated from item_ks_lev1.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKsLev1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_ks_lev1 layout tag, otherwise binding fails.
    return (ItemKsLev1Binding)bind(component, view, R.layout.item_ks_lev1);
  }
}
