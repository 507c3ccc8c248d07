/*
 * Exposes the close image, the rvContent recycler view and two text views of the dialog_over_age
 * layout, together with static factories that inflate that layout or bind an existing view of it.
 * Calls without a component add the default one and forward to the deprecated overloads. Those end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_over_age. The
 * constructor only stores the views it is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

public abstract class DialogOverAgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * This list is named rvContent, unlike the rvDrugs list in the other dialog bindings.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvContent;

  /**
   * Takes the views in alphabetical field order. Any subclass must pass its mapped views in this
   * order, not in its own slot order.
   */
  protected DialogOverAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvContent, TextView tvAdjustment, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvAdjustment = tvAdjustment;
    this.tvContent = tvContent;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the views are not added
   * to it.
   */
  @NonNull
  public static DialogOverAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOverAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOverAgeBinding>inflateInternal(inflater, R.layout.dialog_over_age, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root.
   */
  @NonNull
  public static DialogOverAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOverAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOverAgeBinding>inflateInternal(inflater, R.layout.dialog_over_age, null, false, component);
  }

  public static DialogOverAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component. bind(View) forwards here with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static DialogOverAgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOverAgeBinding)bind(component, view, R.layout.dialog_over_age);
  }
}
