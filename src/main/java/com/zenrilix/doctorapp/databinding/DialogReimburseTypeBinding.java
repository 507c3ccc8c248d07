/*
 * Gives typed access to the thirteen id-bearing views of the dialog_reimburse_type layout, each
 * held in a final, non-null field. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and both bind overloads end in ViewDataBinding.bind with the same id. The
 * actual binding object is built by DialogReimburseTypeBindingImpl, which finds the views and
 * hands them to the protected constructor here. Callers reach the views only through the public
 * fields; the layout declares no variables to set.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_reimburse_type layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogReimburseTypeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxId1;

  @NonNull
  public final CheckBox checkboxId2;

  @NonNull
  public final CheckBox checkboxId3;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSlowDoor;

  @NonNull
  public final RecyclerView rvReimburseType;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The view parameters come in the same order as the Impl's slots 1 to 13. If two views of the
   * same type were swapped on either side, such as text1 and text2, the code would still compile
   * and run but each field would point at the other view.
   */
  protected DialogReimburseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxId1, CheckBox checkboxId2, CheckBox checkboxId3, ConstraintLayout cl1,
      ConstraintLayout cl2, ConstraintLayout cl3, ImageView ivDelete, LinearLayout llSlowDoor,
      RecyclerView rvReimburseType, TextView text1, TextView text2, TextView text3,
      TextView tvConfirm) {
    // _localFieldCount is always 0 from the Impl, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxId1 = checkboxId1;
    this.checkboxId2 = checkboxId2;
    this.checkboxId3 = checkboxId3;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.ivDelete = ivDelete;
    this.llSlowDoor = llSlowDoor;
    this.rvReimburseType = rvReimburseType;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogReimburseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReimburseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<DialogReimburseTypeBinding>inflateInternal(inflater, R.layout.dialog_reimburse_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReimburseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component to the two-argument overload. That overload inflates
    // with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReimburseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<DialogReimburseTypeBinding>inflateInternal(inflater, R.layout.dialog_reimburse_type, null, false, component);
  }

  public static DialogReimburseTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReimburseTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_reimburse_type layout tag, otherwise binding fails.
    return (DialogReimburseTypeBinding)bind(component, view, R.layout.dialog_reimburse_type);
  }
}
