/*
 * Holds typed references to the views of the fragment_manager_used_prescribe layout and provides
 * static factories that either inflate that layout or attach to a root view already inflated from
 * it. Every factory ends in ViewDataBinding's inflateInternal or bind, keyed by this layout's
 * resource id, and gets back a concrete subclass instance built from the view tree. That
 * subclass's constructor passes in eight views, which fill the final fields once. The references
 * then stay fixed for the life of the binding.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentManagerUsedPrescribeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditTip;

  /**
   * Only a subclass calls this, after it has pulled the views out of the tree. Each view argument
   * goes into the final field of the same name. _localFieldCount tells the base class how many
   * observable fields to track, and FragmentManagerUsedPrescribeBindingImpl passes 0.
   */
  protected FragmentManagerUsedPrescribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ll, LinearLayout llAdd, LinearLayout llNoData,
      SmartRefreshLayout refreshLayout, RecyclerView rvPrescription, TextView tvAdd, TextView tvEdit,
      TextView tvEditTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.llAdd = llAdd;
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.rvPrescription = rvPrescription;
    this.tvAdd = tvAdd;
    this.tvEdit = tvEdit;
    this.tvEditTip = tvEditTip;
  }

  @NonNull
  public static FragmentManagerUsedPrescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default binding component from DataBindingUtil, which is null unless the app set
    // one, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManagerUsedPrescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentManagerUsedPrescribeBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_manager_used_prescribe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManagerUsedPrescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets its layout parameters only when the caller adds it
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManagerUsedPrescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the three-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentManagerUsedPrescribeBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_manager_used_prescribe, null, false, component);
  }

  public static FragmentManagerUsedPrescribeBinding bind(@NonNull View view) {
    // Wraps a view that already exists, which should be the root of
    // fragment_manager_used_prescribe and not a child inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagerUsedPrescribeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is declared to return ViewDataBinding, so the result needs this cast. The
    // layout id selects which binding class to build.
    return (FragmentManagerUsedPrescribeBinding)bind(component, view, com.zenrilix.doctorapp.R.layout.fragment_manager_used_prescribe);
  }
}
