/*
 * Binds the pop_agreementrx_leve1 layout and exposes two linear layouts and a recycler view. The
 * static inflate and bind overloads all end in ViewDataBinding helpers keyed by
 * R.layout.pop_agreementrx_leve1. The overloads that lack a component fill in
 * DataBindingUtil.getDefaultComponent(). PopAgreementrxLeve1BindingImpl builds three slots from
 * the root view: slot 0 is the root itself and becomes llBg, slot 1 is llPop and slot 2 is
 * rvAgreementRxPop.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.R;

/**
 * Binding for the pop_agreementrx_leve1 layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class PopAgreementrxLeve1Binding extends ViewDataBinding {
  /**
   * This is the layout's root view, the same object as the root passed to the constructor, not a
   * child of it.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llPop;

  /**
   * The binding sets neither an adapter nor a layout manager, so the caller must set both before
   * the list shows any items.
   */
  @NonNull
  public final RecyclerView rvAgreementRxPop;

  /**
   * The argument order must match the slot order the subclass casts: root, then llPop, then
   * rvAgreementRxPop.
   */
  protected PopAgreementrxLeve1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBg, LinearLayout llPop, RecyclerView rvAgreementRxPop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBg = llBg;
    this.llPop = llPop;
    this.rvAgreementRxPop = rvAgreementRxPop;
  }

  @NonNull
  public static PopAgreementrxLeve1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAgreementrxLeve1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopAgreementrxLeve1Binding>inflateInternal(inflater, R.layout.pop_agreementrx_leve1, root, attachToRoot, component);
  }

  @NonNull
  public static PopAgreementrxLeve1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAgreementrxLeve1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopAgreementrxLeve1Binding>inflateInternal(inflater, R.layout.pop_agreementrx_leve1, null, false, component);
  }

  public static PopAgreementrxLeve1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAgreementrxLeve1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the pop_agreementrx_leve1 layout tag, otherwise binding fails.
    return (PopAgreementrxLeve1Binding)bind(component, view, R.layout.pop_agreementrx_leve1);
  }
}
