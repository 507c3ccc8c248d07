/*
 * Holds typed references to the six views of the fragment_classic_herbs_prescription layout: a
 * search text view, a container, a SmartRefreshLayout, two RecyclerViews and a text view. Its
 * static inflate and bind methods route through ViewDataBinding helpers keyed on that layout
 * resource. The forms without a component argument substitute DataBindingUtil's default component
 * first.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentClassicHerbsPrescriptionBinding extends ViewDataBinding {
  /**
   * etSearch is typed TextView, so only TextView methods are reachable through this field without
   * a cast.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final LinearLayout llClassicPresData;

  /**
   * Typed as SmartRefreshLayout so callers can reach its refresh API directly.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvClassicPresType;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvUse;

  /**
   * Parameter order must match the field order used by whoever calls this constructor. The two
   * RecyclerViews and the two TextViews would silently swap if their arguments were passed the
   * other way round.
   */
  protected FragmentClassicHerbsPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView etSearch, LinearLayout llClassicPresData,
      SmartRefreshLayout refreshLayout, RecyclerView rvClassicPresType,
      RecyclerView rvPrescription, TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llClassicPresData = llClassicPresData;
    this.refreshLayout = refreshLayout;
    this.rvClassicPresType = rvClassicPresType;
    this.rvPrescription = rvPrescription;
    this.tvUse = tvUse;
  }

  @NonNull
  public static FragmentClassicHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentClassicHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the result stays detached.
    return ViewDataBinding.<FragmentClassicHerbsPrescriptionBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_classic_herbs_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassicHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentClassicHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout params of the root element are not resolved against a container.
    return ViewDataBinding.<FragmentClassicHerbsPrescriptionBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_classic_herbs_prescription, null, false, component);
  }

  @NonNull
  public static FragmentClassicHerbsPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentClassicHerbsPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of a fragment_classic_herbs_prescription hierarchy, and casts the
    // runtime's result to this type.
    return (FragmentClassicHerbsPrescriptionBinding)bind(component, view, com.zenrilix.doctorapp.R.layout.fragment_classic_herbs_prescription);
  }
}
