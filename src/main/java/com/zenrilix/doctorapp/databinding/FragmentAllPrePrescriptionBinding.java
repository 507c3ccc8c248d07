/*
 * Declares the typed handle for the all-pre-prescription layout: three public view fields that the
 * constructor fills once, plus static factories that either inflate the layout or attach to an
 * already inflated view. The plain inflate and bind overloads fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass the fixed layout resource to the
 * parent class's inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAllPrePrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPrePrescription;

  @NonNull
  public final TextView tvSelect;

  /**
   * Protected, so only a subclass that has found these views in the layout can build one;
   * _localFieldCount goes to the parent unchanged.
   */
  protected FragmentAllPrePrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvPrePrescription,
      TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvPrePrescription = rvPrePrescription;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static FragmentAllPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllPrePrescriptionBinding>inflateInternal(inflater, R.layout.fragment_all_pre_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a parent
    // until it is added to one.
    return ViewDataBinding.<FragmentAllPrePrescriptionBinding>inflateInternal(inflater, R.layout.fragment_all_pre_prescription, null, false, component);
  }

  public static FragmentAllPrePrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllPrePrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, which holds when view is the root of a
    // fragment_all_pre_prescription inflation.
    return (FragmentAllPrePrescriptionBinding)bind(component, view, R.layout.fragment_all_pre_prescription);
  }
}
