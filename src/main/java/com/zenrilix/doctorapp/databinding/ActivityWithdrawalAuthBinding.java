/*
 * Exposes the activity_withdrawal_auth layout as a binding whose only view reference is a
 * FragmentContainerView. Static inflate and bind methods supply the default component when none is
 * given and forward to the library with this layout's resource id. The concrete subclass then
 * finds the container and passes it to the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_withdrawal_auth layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityWithdrawalAuthBinding extends ViewDataBinding {
  /**
   * The field name is the camel-case form of the layout id nav_host_fragment, which the subclass
   * maps to slot 1 of its bindings array.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  protected ActivityWithdrawalAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityWithdrawalAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root at once; with false, root only lends layout
    // params.
    return ViewDataBinding.<ActivityWithdrawalAuthBinding>inflateInternal(inflater, R.layout.activity_withdrawal_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The resulting root has no parent, so the caller decides where it is attached.
    return ViewDataBinding.<ActivityWithdrawalAuthBinding>inflateInternal(inflater, R.layout.activity_withdrawal_auth, null, false, component);
  }

  public static ActivityWithdrawalAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_withdrawal_auth layout tag, otherwise binding fails.
    return (ActivityWithdrawalAuthBinding)bind(component, view, R.layout.activity_withdrawal_auth);
  }
}
