/*
 * Gives typed access to the ivIcon image and tvName text of the item_live_share_patient layout.
 * Callers inflate the layout or wrap an existing tree. The overloads without a component argument
 * add DataBindingUtil's default component and forward to the deprecated overloads, which hand
 * R.layout.item_live_share_patient to ViewDataBinding. The concrete subclass maps the tree and
 * supplies both views once through the protected constructor.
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
 * Binding for the item_live_share_patient layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemLiveSharePatientBinding extends ViewDataBinding {
  /**
   * Must be an ImageView in the layout, because the subclass casts its mapped slot to this type.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Must be a TextView in the layout for the same reason.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The two views arrive in this order. A subclass passing its slots in a different order would
   * point each field at the wrong view.
   */
  protected ItemLiveSharePatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLiveSharePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveSharePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when attachToRoot is true. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemLiveSharePatientBinding>inflateInternal(inflater, R.layout.item_live_share_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveSharePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveSharePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The caller attaches the returned root.
    return ViewDataBinding.<ItemLiveSharePatientBinding>inflateInternal(inflater, R.layout.item_live_share_patient, null, false, component);
  }

  public static ItemLiveSharePatientBinding bind(@NonNull View view) {
    // The default component is null unless the app set one through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveSharePatientBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_live_share_patient layout tag, otherwise binding fails.
    return (ItemLiveSharePatientBinding)bind(component, view, R.layout.item_live_share_patient);
  }
}
