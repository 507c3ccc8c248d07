/*
 * Typed access to the activity_drugs_details layout and its three exposed views: the RecyclerView
 * rvDrugs, the TitleBar titleBar and the TextView tvConfirm. Callers get it by inflating the
 * layout through an inflate overload or by binding a view tree that already exists. The short
 * overloads add DataBindingUtil's default component and pass on to deprecated ones, which call
 * ViewDataBinding with R.layout.activity_drugs_details. ActivityDrugsDetailsBindingImpl finds the
 * three views and hands them to the constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_drugs_details layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityDrugsDetailsBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set only by the constructor, so each one refers to a view
   * of the tree this binding was made for.
   */
  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * ActivityDrugsDetailsBindingImpl casts slots 1, 2 and 3 and passes them in the order rvDrugs,
   * titleBar, tvConfirm, so this parameter order must match that slot order.
   */
  protected ActivityDrugsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDrugs, TitleBar titleBar, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDrugs = rvDrugs;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityDrugsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrugsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root, if given, only supplies its layout parameters.
    return ViewDataBinding.<ActivityDrugsDetailsBinding>inflateInternal(inflater, R.layout.activity_drugs_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrugsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrugsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is a detached root view with no parent layout parameters.
    return ViewDataBinding.<ActivityDrugsDetailsBinding>inflateInternal(inflater, R.layout.activity_drugs_details, null, false, component);
  }

  public static ActivityDrugsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrugsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_drugs_details layout tag, otherwise binding fails.
    return (ActivityDrugsDetailsBinding)bind(component, view, R.layout.activity_drugs_details);
  }
}
