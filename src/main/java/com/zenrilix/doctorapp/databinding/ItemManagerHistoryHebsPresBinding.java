/*
 * Holds typed references to the nine text views of the item_manager_history_hebs_pres layout and
 * offers static factories that produce them. Each inflate or bind overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). That twin
 * hands this layout's id to ViewDataBinding, and the library then creates the implementing
 * subclass that fills the fields. The fields are final and set once in the constructor, so a
 * binding always points at the views it was created with.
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

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_manager_history_hebs_pres layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ItemManagerHistoryHebsPresBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDialectical;

  @NonNull
  public final TextView tvDosageType;

  @NonNull
  public final TextView tvHerbs;

  /**
   * The Impl maps tvLook from the id tv_look and tvSubmit from tv_submit, so for these two the
   * field name is not the id to search for in the layout.
   */
  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  /**
   * Subclasses must pass the views in this fixed parameter order; all nine are TextView, so
   * swapping two arguments still compiles but wires the wrong view to a field.
   */
  protected ItemManagerHistoryHebsPresBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDiagnosis, TextView tvDialectical, TextView tvDosageType,
      TextView tvHerbs, TextView tvLook, TextView tvPatientName, TextView tvState,
      TextView tvSubmit, TextView tvTime) {
    // _localFieldCount is the number of observable fields the base class tracks; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiagnosis = tvDiagnosis;
    this.tvDialectical = tvDialectical;
    this.tvDosageType = tvDosageType;
    this.tvHerbs = tvHerbs;
    this.tvLook = tvLook;
    this.tvPatientName = tvPatientName;
    this.tvState = tvState;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemManagerHistoryHebsPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemManagerHistoryHebsPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemManagerHistoryHebsPresBinding>inflateInternal(inflater, R.layout.item_manager_history_hebs_pres, root, attachToRoot, component);
  }

  /**
   * Chains through the two-argument overload below, which passes a null parent and attachToRoot
   * false.
   */
  @NonNull
  public static ItemManagerHistoryHebsPresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemManagerHistoryHebsPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemManagerHistoryHebsPresBinding>inflateInternal(inflater, R.layout.item_manager_history_hebs_pres, null, false, component);
  }

  public static ItemManagerHistoryHebsPresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManagerHistoryHebsPresBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the item_manager_history_hebs_pres layout tag, otherwise binding fails.
    return (ItemManagerHistoryHebsPresBinding)bind(component, view, R.layout.item_manager_history_hebs_pres);
  }
}
