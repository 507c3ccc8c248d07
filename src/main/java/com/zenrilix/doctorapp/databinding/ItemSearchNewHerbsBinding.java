/*
 * Declares the five view handles of the item_search_new_herbs layout, one image and four text
 * views, plus the factories that create the binding. The two-argument inflate and the one-argument
 * bind look up DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those pass R.layout.item_search_new_herbs to ViewDataBinding.inflateInternal or to the base
 * class bind. Callers then read the public final fields directly; nothing here changes them after
 * construction.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_search_new_herbs layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemSearchNewHerbsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReTip;

  @NonNull
  public final TextView tvHerbName;

  @NonNull
  public final TextView tvHerbPrice;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvReimbursement;

  /**
   * Arguments are positional, so a subclass must pass the views in this order. Four of them are
   * TextView, so swapping two still compiles but points the fields at the wrong views.
   */
  protected ItemSearchNewHerbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReTip, TextView tvHerbName, TextView tvHerbPrice, TextView tvIndex,
      TextView tvReimbursement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReTip = ivReTip;
    this.tvHerbName = tvHerbName;
    this.tvHerbPrice = tvHerbPrice;
    this.tvIndex = tvIndex;
    this.tvReimbursement = tvReimbursement;
  }

  @NonNull
  public static ItemSearchNewHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchNewHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchNewHerbsBinding>inflateInternal(inflater, R.layout.item_search_new_herbs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchNewHerbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchNewHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the returned root is unattached and the layout parameters on its
    // XML root element are not applied.
    return ViewDataBinding.<ItemSearchNewHerbsBinding>inflateInternal(inflater, R.layout.item_search_new_herbs, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere instead of creating one; view must be the root
   * of an item_search_new_herbs tree.
   */
  public static ItemSearchNewHerbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchNewHerbsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_search_new_herbs layout tag, otherwise binding fails.
    return (ItemSearchNewHerbsBinding)bind(component, view, R.layout.item_search_new_herbs);
  }
}
