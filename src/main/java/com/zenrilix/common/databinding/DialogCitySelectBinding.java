/*
 * Exposes the back image, the picker container and the confirm text of the city-select dialog
 * layout as typed fields. Static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in one of two ViewDataBinding helpers, inflateInternal or
 * bind, keyed by R.layout.dialog_city_select. Those helpers build the concrete subclass, which
 * passes the found views to the protected constructor. The overloads without a component argument
 * fill it from DataBindingUtil.getDefaultComponent(), so callers get whatever default was
 * registered there.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_city_select layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only the generated subclass calls this, passing views it has already found in the inflated
   * tree. _localFieldCount is the number of observed fields, and the subclass passes 0 for it.
   */
  protected DialogCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout optionspicker, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.optionspicker = optionspicker;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCitySelectBinding>inflateInternal(inflater, R.layout.dialog_city_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree comes back detached, so the caller
    // must add the root view to its window or dialog itself.
    return ViewDataBinding.<DialogCitySelectBinding>inflateInternal(inflater, R.layout.dialog_city_select, null, false, component);
  }

  public static DialogCitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_city_select layout tag, otherwise binding fails.
    return (DialogCitySelectBinding)bind(component, view, R.layout.dialog_city_select);
  }
}
