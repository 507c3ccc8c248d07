/*
 * Exposes the five id-bearing views of the herb weight input dialog as typed final fields, with
 * static factories that inflate that layout or attach to a root already inflated from it. Each
 * factory ends in the data binding library, which creates the generated subclass and passes the
 * found views to the protected constructor. The overloads without a component argument fetch the
 * process-wide default component and delegate to the deprecated ones that take it explicitly.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_input_herbs_weight layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogInputHerbsWeightBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputNum;

  /**
   * Nothing here sets an adapter or layout manager, so the caller must attach both before this
   * list shows any rows.
   */
  @NonNull
  public final RecyclerView rvCommonDose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHerbsName;

  @NonNull
  public final TextView tvStockMark;

  /**
   * Only the generated subclass calls this, passing views cast from its slot array; the parameters
   * are stored as given, without checks.
   */
  protected DialogInputHerbsWeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputNum, RecyclerView rvCommonDose, TextView tvConfirm,
      TextView tvHerbsName, TextView tvStockMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputNum = etInputNum;
    this.rvCommonDose = rvCommonDose;
    this.tvConfirm = tvConfirm;
    this.tvHerbsName = tvHerbsName;
    this.tvStockMark = tvStockMark;
  }

  @NonNull
  public static DialogInputHerbsWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputHerbsWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputHerbsWeightBinding>inflateInternal(inflater, R.layout.dialog_input_herbs_weight, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputHerbsWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout parameters and is
    // attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputHerbsWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputHerbsWeightBinding>inflateInternal(inflater, R.layout.dialog_input_herbs_weight, null, false, component);
  }

  public static DialogInputHerbsWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputHerbsWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_input_herbs_weight layout tag, otherwise binding fails.
    return (DialogInputHerbsWeightBinding)bind(component, view, R.layout.dialog_input_herbs_weight);
  }
}
