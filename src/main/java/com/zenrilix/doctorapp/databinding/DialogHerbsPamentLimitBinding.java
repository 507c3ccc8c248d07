/*
 * Gives typed access to the dialog_herbs_pament_limit layout: a close icon, a RecyclerView for
 * drugs and two text views. Callers get an instance from inflate, either attached to a parent or
 * detached, or from bind on a view that is already inflated. The overloads without a component
 * fill in DataBindingUtil's default component and forward to the deprecated versions, which call
 * ViewDataBinding.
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
 * Binding for the dialog_herbs_pament_limit layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogHerbsPamentLimitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * A RecyclerView, so the caller must give it an adapter and a layout manager before anything
   * shows.
   */
  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvCommit;

  /**
   * Parameter order must match the order in which the subclass passes its cast slot views.
   */
  protected DialogHerbsPamentLimitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView rvDrugs, TextView tvAdjustment,
      TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvDrugs = rvDrugs;
    this.tvAdjustment = tvAdjustment;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static DialogHerbsPamentLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHerbsPamentLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_herbs_pament_limit; the binding type comes from the generic argument, not
    // from a runtime check.
    return ViewDataBinding.<DialogHerbsPamentLimitBinding>inflateInternal(inflater, R.layout.dialog_herbs_pament_limit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHerbsPamentLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHerbsPamentLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false yields a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<DialogHerbsPamentLimitBinding>inflateInternal(inflater, R.layout.dialog_herbs_pament_limit, null, false, component);
  }

  public static DialogHerbsPamentLimitBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHerbsPamentLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_herbs_pament_limit layout tag, otherwise binding fails.
    return (DialogHerbsPamentLimitBinding)bind(component, view, R.layout.dialog_herbs_pament_limit);
  }
}
