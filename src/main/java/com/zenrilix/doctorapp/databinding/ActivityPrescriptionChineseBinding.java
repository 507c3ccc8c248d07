/*
 * Declares the typed binding for the activity_prescription_chinese layout, exposing its
 * FragmentContainerView as one final field. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach a binding to a view that already
 * exists. Each overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityPrescriptionChineseBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Stores the container view a subclass supplies, after the superclass has recorded the root and
   * the local field count. The field is final, so it keeps that view for the binding's lifetime.
   */
  protected ActivityPrescriptionChineseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityPrescriptionChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrescriptionChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPrescriptionChineseBinding>inflateInternal(inflater, R.layout.activity_prescription_chinese, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrescriptionChineseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrescriptionChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view starts detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityPrescriptionChineseBinding>inflateInternal(inflater, R.layout.activity_prescription_chinese, null, false, component);
  }

  public static ActivityPrescriptionChineseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrescriptionChineseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the superclass for the binding of the existing view against
    // activity_prescription_chinese, then casts the result to this type.
    return (ActivityPrescriptionChineseBinding)bind(component, view, R.layout.activity_prescription_chinese);
  }
}
