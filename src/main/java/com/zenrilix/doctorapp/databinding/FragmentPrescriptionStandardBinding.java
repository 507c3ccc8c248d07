/*
 * Gives typed access to the fragment_prescription_standard layout. No child views are exposed as
 * fields, so callers reach only the root and the inherited ViewDataBinding API. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in the inherited bind. The short forms fill in DataBindingUtil's default component. Because
 * the class is abstract, the objects returned are instances of a concrete subclass.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_prescription_standard layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class FragmentPrescriptionStandardBinding extends ViewDataBinding {
  /**
   * Passes everything to ViewDataBinding, which sizes its table of observed fields from
   * _localFieldCount.
   */
  protected FragmentPrescriptionStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPrescriptionStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated view, and attachToRoot true also
    // adds the view to it.
    return ViewDataBinding.<FragmentPrescriptionStandardBinding>inflateInternal(inflater, R.layout.fragment_prescription_standard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrescriptionStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root, and the XML root's layout params
    // are not resolved against a container.
    return ViewDataBinding.<FragmentPrescriptionStandardBinding>inflateInternal(inflater, R.layout.fragment_prescription_standard, null, false, component);
  }

  public static FragmentPrescriptionStandardBinding bind(@NonNull View view) {
    // Same as the two-argument form, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrescriptionStandardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the fragment_prescription_standard layout tag, otherwise binding fails.
    return (FragmentPrescriptionStandardBinding)bind(component, view, R.layout.fragment_prescription_standard);
  }
}
