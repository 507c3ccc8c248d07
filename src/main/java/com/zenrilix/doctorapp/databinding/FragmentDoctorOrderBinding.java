/*
 * Holds typed references to six views of the fragment_doctor_order layout: a LinesEditView, two
 * FlowLayouts, two plain Views and a TitleBar. It provides static inflate and bind factories that
 * pass that layout resource to ViewDataBinding helpers. The overloads without a component supply
 * DataBindingUtil's default one before delegating.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.view.LinesEditView;

public abstract class FragmentDoctorOrderBinding extends ViewDataBinding {
  /**
   * edReplenish has the app's own LinesEditView type, so its specific methods are reachable
   * without a cast.
   */
  @NonNull
  public final LinesEditView edReplenish;

  /**
   * This field is written fully qualified although FlowLayout is imported, and it has the same
   * type as flowTaboo.
   */
  @NonNull
  public final com.zenrilix.common.ui.flowlayout.FlowLayout flowMedicationTime;

  @NonNull
  public final FlowLayout flowTaboo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Both FlowLayout parameters and both View parameters share a type. Swapping either pair in a
   * call compiles but wires the wrong view to the field.
   */
  protected FragmentDoctorOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinesEditView edReplenish, com.zenrilix.common.ui.flowlayout.FlowLayout flowMedicationTime,
      FlowLayout flowTaboo, View line1, View line2, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edReplenish = edReplenish;
    this.flowMedicationTime = flowMedicationTime;
    this.flowTaboo = flowTaboo;
    this.line1 = line1;
    this.line2 = line2;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentDoctorOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentDoctorOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is also added to root. Otherwise root only
    // supplies layout params.
    return ViewDataBinding.<FragmentDoctorOrderBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_doctor_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoctorOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentDoctorOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, so the returned root is detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentDoctorOrderBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_doctor_order, null, false, component);
  }

  @NonNull
  public static FragmentDoctorOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentDoctorOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_doctor_order hierarchy, and casts whatever binding the
    // runtime returns for that layout id.
    return (FragmentDoctorOrderBinding)bind(component, view, com.zenrilix.doctorapp.R.layout.fragment_doctor_order);
  }
}
