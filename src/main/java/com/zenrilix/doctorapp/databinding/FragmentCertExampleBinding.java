/*
 * Abstract binding type for the fragment_cert_example layout; its single public view field is a
 * TitleBar from the common UI module, assigned once by a concrete subclass. Inflation goes through
 * inflateInternal with the fixed layout resource, and binding an existing view goes through the
 * base bind method. The shorter overloads of each supply DataBindingUtil's default component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_cert_example layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class FragmentCertExampleBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass supplies titleBar after locating it in the inflated tree. The field is final, so
   * it cannot be swapped later.
   */
  protected FragmentCertExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentCertExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCertExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root; otherwise a non-null root only
    // contributes layout parameters.
    return ViewDataBinding.<FragmentCertExampleBinding>inflateInternal(inflater, R.layout.fragment_cert_example, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCertExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCertExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is given.
    return ViewDataBinding.<FragmentCertExampleBinding>inflateInternal(inflater, R.layout.fragment_cert_example, null, false, component);
  }

  public static FragmentCertExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCertExampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_cert_example layout tag, otherwise binding fails.
    return (FragmentCertExampleBinding)bind(component, view, R.layout.fragment_cert_example);
  }
}
