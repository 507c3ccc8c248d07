/*
 * Declares the typed binding for the activity_search_agreement_rx layout, exposing six views as
 * final fields: an EditText, an ImageView, two LinearLayouts, a SmartRefreshLayout and a
 * RecyclerView. Static inflate methods create the view tree from that layout through
 * ViewDataBinding.inflateInternal, and bind methods wrap an already inflated view. The overloads
 * that take no component delegate with DataBindingUtil.getDefaultComponent(), so every path ends
 * in either inflateInternal or the superclass bind.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchAgreementRxBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLevel3Data;

  /**
   * A subclass must pass the views in this parameter order. Two LinearLayout parameters sit next
   * to each other, so swapping llClear and llSearch would still compile but would bind each field
   * to the other view. Each field is assigned once and stays fixed afterwards.
   */
  protected ActivitySearchAgreementRxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivLeft, LinearLayout llClear,
      LinearLayout llSearch, SmartRefreshLayout refreshLayout, RecyclerView rvLevel3Data) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivLeft = ivLeft;
    this.llClear = llClear;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvLevel3Data = rvLevel3Data;
  }

  @NonNull
  public static ActivitySearchAgreementRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAgreementRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated tree is not added to root, which only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySearchAgreementRxBinding>inflateInternal(inflater, R.layout.activity_search_agreement_rx, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchAgreementRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAgreementRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySearchAgreementRxBinding>inflateInternal(inflater, R.layout.activity_search_agreement_rx, null, false, component);
  }

  public static ActivitySearchAgreementRxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchAgreementRxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the existing view against activity_search_agreement_rx and casts
    // the result to this type.
    return (ActivitySearchAgreementRxBinding)bind(component, view, R.layout.activity_search_agreement_rx);
  }
}
