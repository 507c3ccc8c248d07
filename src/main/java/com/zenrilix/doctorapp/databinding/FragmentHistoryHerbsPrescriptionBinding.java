/*
 * Abstract binding type for the fragment_history_herbs_prescription layout, exposing a
 * SmartRefreshLayout and a RecyclerView as public final fields set once by a concrete subclass.
 * The static inflate overloads build the tree from the fixed layout resource via inflateInternal,
 * either attached to a parent or detached. The bind overloads wrap a tree inflated earlier from
 * the same layout. Each overload lacking a component argument passes along DataBindingUtil's
 * default component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_history_herbs_prescription layout; each view field is non-null because
 * the layout must contain a view with that id.
 */
public abstract class FragmentHistoryHerbsPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPrescription;

  /**
   * refreshLayout and rvPrescription arrive in field order from the subclass, which finds them by
   * id in the inflated tree.
   */
  protected FragmentHistoryHerbsPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvPrescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvPrescription = rvPrescription;
  }

  @NonNull
  public static FragmentHistoryHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryHerbsPrescriptionBinding>inflateInternal(inflater, R.layout.fragment_history_herbs_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentHistoryHerbsPrescriptionBinding>inflateInternal(inflater, R.layout.fragment_history_herbs_prescription, null, false, component);
  }

  public static FragmentHistoryHerbsPrescriptionBinding bind(@NonNull View view) {
    // Shorthand for the overload below, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryHerbsPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the fragment_history_herbs_prescription layout tag, otherwise binding fails.
    return (FragmentHistoryHerbsPrescriptionBinding)bind(component, view, R.layout.fragment_history_herbs_prescription);
  }
}
