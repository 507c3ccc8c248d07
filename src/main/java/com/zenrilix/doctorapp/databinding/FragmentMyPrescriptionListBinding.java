/*
 * Holds the TitleBar, SlidingTabLayout and ViewPager of the fragment_my_prescription_list layout,
 * with factories that inflate that layout or bind to a view already inflated from it. All paths go
 * through ViewDataBinding keyed by this layout's resource id, which builds the concrete subclass.
 * That subclass fills the three final fields once.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrilix.common.ui.titlebar.TitleBar;

public abstract class FragmentMyPrescriptionListBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager vp;

  /**
   * The subclass supplies tabLayout from slot 2, titleBar from slot 1 and vp from slot 3, so it
   * has to reorder them into this parameter order.
   */
  protected FragmentMyPrescriptionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, TitleBar titleBar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @NonNull
  public static FragmentMyPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, which is null unless set, and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only lends
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentMyPrescriptionListBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_my_prescription_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses root null and attachToRoot false, so nothing is attached.
    return ViewDataBinding.<FragmentMyPrescriptionListBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_my_prescription_list, null, false, component);
  }

  public static FragmentMyPrescriptionListBinding bind(@NonNull View view) {
    // Expects the root view of fragment_my_prescription_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPrescriptionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the layout-keyed lookup.
    return (FragmentMyPrescriptionListBinding)bind(component, view, com.zenrilix.doctorapp.R.layout.fragment_my_prescription_list);
  }
}
