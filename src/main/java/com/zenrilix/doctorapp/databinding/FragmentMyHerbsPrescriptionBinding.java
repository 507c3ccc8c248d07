/*
 * Gives typed access to the three views of fragment_my_herbs_prescription: a SmartRefreshLayout, a
 * RecyclerView and a TextView. Its static factories either inflate the layout or attach to a view
 * already inflated from it. Both paths end in ViewDataBinding calls keyed by this layout's
 * resource id, which build the concrete subclass. That subclass sets the three final fields once,
 * so they never change afterwards.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyHerbsPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvUse;

  /**
   * The argument order must match the order in which FragmentMyHerbsPrescriptionBindingImpl passes
   * the views. Otherwise the fields would receive the wrong views.
   */
  protected FragmentMyHerbsPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvPrescription,
      TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvPrescription = rvPrescription;
    this.tvUse = tvUse;
  }

  @NonNull
  public static FragmentMyHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. When it is false, a non-null root
    // still lends its layout parameters.
    return ViewDataBinding.<FragmentMyHerbsPrescriptionBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_my_herbs_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyHerbsPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyHerbsPrescriptionBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_my_herbs_prescription, null, false, component);
  }

  public static FragmentMyHerbsPrescriptionBinding bind(@NonNull View view) {
    // The view must come from fragment_my_herbs_prescription, because the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyHerbsPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base return type. The object returned is the concrete subclass.
    return (FragmentMyHerbsPrescriptionBinding)bind(component, view, com.zenrilix.doctorapp.R.layout.fragment_my_herbs_prescription);
  }
}
