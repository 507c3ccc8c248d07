/*
 * Declares the typed handle for a herb check dialog: two LinearLayout containers, cancel and
 * confirm text views, and two content text views, each held in a public final field. Instances
 * come from inflating R.layout.dialog_check_herbs or from binding a view already inflated from it.
 * The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated versions, which pass this layout id to the ViewDataBinding helpers.
 * DialogCheckHerbsBindingImpl finds the six views and hands them to the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_check_herbs layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogCheckHerbsBinding extends ViewDataBinding {
  /**
   * This container is separate from the dialog's root LinearLayout, which the subclass keeps
   * privately.
   */
  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  /**
   * Called only by subclasses, with views already cast in slot order 1 to 6.
   */
  protected DialogCheckHerbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent1, LinearLayout llContent2, TextView tvCancel, TextView tvConfirm,
      TextView tvContent1, TextView tvContent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
  }

  @NonNull
  public static DialogCheckHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new layout to root only when attachToRoot is true, and returns the binding
    // created for this layout id.
    return ViewDataBinding.<DialogCheckHerbsBinding>inflateInternal(inflater, R.layout.dialog_check_herbs, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckHerbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the root view.
    return ViewDataBinding.<DialogCheckHerbsBinding>inflateInternal(inflater, R.layout.dialog_check_herbs, null, false, component);
  }

  public static DialogCheckHerbsBinding bind(@NonNull View view) {
    // Forwards to the component-taking bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckHerbsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_check_herbs layout tag, otherwise binding fails.
    return (DialogCheckHerbsBinding)bind(component, view, R.layout.dialog_check_herbs);
  }
}
