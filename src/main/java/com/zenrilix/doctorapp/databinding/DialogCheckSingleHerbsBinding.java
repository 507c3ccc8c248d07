/*
 * Declares the typed handle for a single-herb check dialog that exposes only a confirm text view.
 * Instances come from inflating R.layout.dialog_check_single_herbs or from binding a view already
 * inflated from it. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated ones, which call the ViewDataBinding helpers with this layout id.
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
 * Binding for the dialog_check_single_herbs layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogCheckSingleHerbsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  /**
   * The subclass passes in the confirm view it found as slot 1, along with the root and a local
   * field count.
   */
  protected DialogCheckSingleHerbsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogCheckSingleHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckSingleHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true; the binding returned
    // matches this layout id.
    return ViewDataBinding.<DialogCheckSingleHerbsBinding>inflateInternal(inflater, R.layout.dialog_check_single_herbs, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckSingleHerbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckSingleHerbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root view still has to be added to a
    // container by the caller.
    return ViewDataBinding.<DialogCheckSingleHerbsBinding>inflateInternal(inflater, R.layout.dialog_check_single_herbs, null, false, component);
  }

  public static DialogCheckSingleHerbsBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckSingleHerbsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_check_single_herbs layout tag, otherwise binding fails.
    return (DialogCheckSingleHerbsBinding)bind(component, view, R.layout.dialog_check_single_herbs);
  }
}
