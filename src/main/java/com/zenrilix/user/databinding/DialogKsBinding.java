/*
 * Abstract binding for dialog_ks that holds the department list and the cancel text. KsDialog
 * reaches it as mBinding: it sets a LinearLayoutManager and a KsLv2Adapter on rvKs, and a click
 * listener on tvKsCancel that dismisses the dialog. Overloads without a component fall back to
 * DataBindingUtil's default component before calling inflateInternal or bind with the dialog_ks
 * layout id.
 */
package com.zenrilix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.user.R;

/**
 * Binding for the dialog_ks layout; each view field is non-null because the layout must contain a
 * view with that id.
 */
public abstract class DialogKsBinding extends ViewDataBinding {
  /**
   * KsDialog sets its layout manager and adapter in initViews.
   */
  @NonNull
  public final RecyclerView rvKs;

  @NonNull
  public final TextView tvKsCancel;

  /**
   * The parameter order (rvKs, then tvKsCancel) differs from the slot order: DialogKsBindingImpl
   * passes bindings[2] first and bindings[1] second.
   */
  protected DialogKsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvKs, TextView tvKsCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvKs = rvKs;
    this.tvKsCancel = tvKsCancel;
  }

  @NonNull
  public static DialogKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view comes back
    // unattached.
    return ViewDataBinding.<DialogKsBinding>inflateInternal(inflater, R.layout.dialog_ks, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so no container's LayoutParams are applied.
    return ViewDataBinding.<DialogKsBinding>inflateInternal(inflater, R.layout.dialog_ks, null, false, component);
  }

  public static DialogKsBinding bind(@NonNull View view) {
    // Only for a view inflated from dialog_ks.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_ks layout tag, otherwise binding fails.
    return (DialogKsBinding)bind(component, view, R.layout.dialog_ks);
  }
}
