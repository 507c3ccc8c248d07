/*
 * Gives typed access to four views of the item_herbs_info layout: one ImageView and three text
 * views for herb name, herb price and an index. Inflating without a component substitutes
 * DataBindingUtil's default component and forwards to the overload that calls inflateInternal with
 * R.layout.item_herbs_info. The bind pair wraps a view already inflated from that layout and casts
 * the result.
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
 * Binding for the item_herbs_info layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemHerbsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReTip;

  @NonNull
  public final TextView tvHerbName;

  @NonNull
  public final TextView tvHerbPrice;

  @NonNull
  public final TextView tvIndex;

  /**
   * Assigns fields in the parameter order ivReTip, tvHerbName, tvHerbPrice, tvIndex, which matches
   * slots 1 to 4 in the concrete binding.
   */
  protected ItemHerbsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReTip, TextView tvHerbName, TextView tvHerbPrice, TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReTip = ivReTip;
    this.tvHerbName = tvHerbName;
    this.tvHerbPrice = tvHerbPrice;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static ItemHerbsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHerbsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; either way, the parent
    // supplies the layout params for the root.
    return ViewDataBinding.<ItemHerbsInfoBinding>inflateInternal(inflater, R.layout.item_herbs_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHerbsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHerbsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<ItemHerbsInfoBinding>inflateInternal(inflater, R.layout.item_herbs_info, null, false, component);
  }

  public static ItemHerbsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHerbsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_herbs_info layout tag, otherwise binding fails.
    return (ItemHerbsInfoBinding)bind(component, view, R.layout.item_herbs_info);
  }
}
