/*
 * Exposes the delete icon, the reimburse-type RecyclerView and the confirm text of the
 * dialog_reimburse_type_only_slow layout, along with the static factories that produce its
 * binding. Overloads lacking a component obtain DataBindingUtil's default one and forward to the
 * deprecated forms. Those give the fixed layout id to ViewDataBinding's inflate or bind helpers,
 * and the concrete subclass built there passes the found views into the protected constructor. The
 * binding sets nothing on the list itself; its adapter and layout manager come from the caller.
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
 * Binding for the dialog_reimburse_type_only_slow layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class DialogReimburseTypeOnlySlowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvReimburseType;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The three parameters have different view types, so a swapped order would fail to compile; the
   * subclass supplies slots 1, 2 and 3.
   */
  protected DialogReimburseTypeOnlySlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, RecyclerView rvReimburseType, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.rvReimburseType = rvReimburseType;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogReimburseTypeOnlySlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReimburseTypeOnlySlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReimburseTypeOnlySlowBinding>inflateInternal(inflater, R.layout.dialog_reimburse_type_only_slow, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReimburseTypeOnlySlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReimburseTypeOnlySlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false keep the inflated root detached and free of any
    // container's layout params.
    return ViewDataBinding.<DialogReimburseTypeOnlySlowBinding>inflateInternal(inflater, R.layout.dialog_reimburse_type_only_slow, null, false, component);
  }

  public static DialogReimburseTypeOnlySlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReimburseTypeOnlySlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_reimburse_type_only_slow layout tag, otherwise binding fails.
    return (DialogReimburseTypeOnlySlowBinding)bind(component, view, R.layout.dialog_reimburse_type_only_slow);
  }
}
