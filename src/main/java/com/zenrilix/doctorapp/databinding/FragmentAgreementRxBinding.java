/*
 * Declares typed handles to the nine views of the fragment_agreement_rx layout: a search area, a
 * first-type area with three recycler views, and a refresh wrapper. Static inflate overloads pass
 * that layout id to inflateInternal, and bind wraps a view already inflated from it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass hands the
 * views to the protected constructor, which keeps them in public final fields.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAgreementRxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFirstType;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivDownArrow;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLevel1Type;

  @NonNull
  public final RecyclerView rvLevel2Type;

  @NonNull
  public final RecyclerView rvLevel3Data;

  /**
   * A subclass passes nine views in this parameter order and each is stored as given; the local
   * field count goes to the parent first.
   */
  protected FragmentAgreementRxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFirstType, TextView etSearch, ImageView ivDownArrow, View line,
      LinearLayout llSearch, SmartRefreshLayout refreshLayout, RecyclerView rvLevel1Type,
      RecyclerView rvLevel2Type, RecyclerView rvLevel3Data) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFirstType = clFirstType;
    this.etSearch = etSearch;
    this.ivDownArrow = ivDownArrow;
    this.line = line;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvLevel1Type = rvLevel1Type;
    this.rvLevel2Type = rvLevel2Type;
    this.rvLevel3Data = rvLevel3Data;
  }

  /**
   * When attachToParent is false, parent only supplies layout params and the root is returned
   * unattached.
   */
  @NonNull
  public static FragmentAgreementRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementRxBinding>inflateInternal(inflater, R.layout.fragment_agreement_rx, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentAgreementRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument inflate but with a caller-chosen component; the null parent and false
   * attach are fixed.
   */
  @Deprecated
  @NonNull
  public static FragmentAgreementRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementRxBinding>inflateInternal(inflater, R.layout.fragment_agreement_rx, null, false, component);
  }

  public static FragmentAgreementRxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding built for the fragment_agreement_rx layout id to this type; the view must
   * come from that layout.
   */
  @Deprecated
  public static FragmentAgreementRxBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAgreementRxBinding)bind(component, view, R.layout.fragment_agreement_rx);
  }
}
