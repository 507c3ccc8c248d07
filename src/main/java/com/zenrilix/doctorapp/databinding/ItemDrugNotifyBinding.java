/*
 * Makes the image view and two text views of the item_drug_notify layout available as typed
 * fields. Callers get an instance from inflate, which builds a new tree from
 * R.layout.item_drug_notify and can place it under a parent. They can also use bind, which adopts
 * a tree already inflated from that layout. Overloads that lack a component argument pass
 * DataBindingUtil's default. The concrete subclass locates the views and hands them to the
 * constructor, which only stores them.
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
 * Binding for the item_drug_notify layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemDrugNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDrugImg;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvIndex;

  /**
   * tvDrugName and tvIndex are both TextView, so the subclass must pass them in exactly this
   * order. A swap would compile but bind each field to the other's view.
   */
  protected ItemDrugNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDrugImg, TextView tvDrugName, TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrugImg = ivDrugImg;
    this.tvDrugName = tvDrugName;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static ItemDrugNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrugNotifyBinding>inflateInternal(inflater, R.layout.item_drug_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrugNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout params from a container are applied until the caller attaches
    // the root.
    return ViewDataBinding.<ItemDrugNotifyBinding>inflateInternal(inflater, R.layout.item_drug_notify, null, false, component);
  }

  public static ItemDrugNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrugNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_drug_notify layout tag, otherwise binding fails.
    return (ItemDrugNotifyBinding)bind(component, view, R.layout.item_drug_notify);
  }
}
