/*
 * Declares the typed handle for the drug audit dialog: a close image, a RecyclerView and four text
 * views, each stored once in a public final field. Instances come from inflating
 * R.layout.dialog_audi_drug or from binding an existing view of that layout. The non-deprecated
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones, which
 * call the ViewDataBinding helpers with this layout id. The concrete DialogAudiDrugBindingImpl
 * finds the six views and passes them up through the protected constructor.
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

/**
 * Binding for the dialog_audi_drug layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogAudiDrugBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Any adapter or layout manager for this list has to be set by the caller, because the binding
   * does not set one.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTps1;

  @NonNull
  public final TextView tvTps2;

  /**
   * Receives views already cast by the subclass; the argument order matches the subclass's slots 1
   * to 6.
   */
  protected DialogAudiDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvContent, TextView tvAdjustment, TextView tvTitle,
      TextView tvTps1, TextView tvTps2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvAdjustment = tvAdjustment;
    this.tvTitle = tvTitle;
    this.tvTps1 = tvTps1;
    this.tvTps2 = tvTps2;
  }

  @NonNull
  public static DialogAudiDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudiDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it only when attachToRoot is
    // true, and returns the matching binding.
    return ViewDataBinding.<DialogAudiDrugBinding>inflateInternal(inflater, R.layout.dialog_audi_drug, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudiDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudiDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must place the returned root view itself.
    return ViewDataBinding.<DialogAudiDrugBinding>inflateInternal(inflater, R.layout.dialog_audi_drug, null, false, component);
  }

  public static DialogAudiDrugBinding bind(@NonNull View view) {
    // Routes through the component-taking bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudiDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_audi_drug layout tag, otherwise binding fails.
    return (DialogAudiDrugBinding)bind(component, view, R.layout.dialog_audi_drug);
  }
}
