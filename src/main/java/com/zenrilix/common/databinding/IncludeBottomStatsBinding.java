/*
 * Typed holder for the include_bottom_stats layout. Its root LinearLayout is exposed as
 * llBottomStats, next to the total-price, show-detail and complete text views. Inflation goes
 * through ViewDataBinding.inflateInternal with the layout id, and bind wraps a view that already
 * exists. The overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, so every route ends in the same two library calls.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the include_bottom_stats layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class IncludeBottomStatsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomStats;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The caller supplies all four views in this fixed order. Mixing up the three TextView arguments
   * still compiles, but each field would then point at the wrong text view.
   */
  protected IncludeBottomStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomStats, TextView tvComplete, TextView tvShowDetail,
      TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomStats = llBottomStats;
    this.tvComplete = tvComplete;
    this.tvShowDetail = tvShowDetail;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static IncludeBottomStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the layout takes root's layout parameters but
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBottomStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeBottomStatsBinding>inflateInternal(inflater, R.layout.include_bottom_stats, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBottomStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBottomStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is inflated without a parent, so the caller is responsible for placing it.
    return ViewDataBinding.<IncludeBottomStatsBinding>inflateInternal(inflater, R.layout.include_bottom_stats, null, false, component);
  }

  public static IncludeBottomStatsBinding bind(@NonNull View view) {
    // Works only on a view inflated from include_bottom_stats; the component used is the
    // process-wide default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBottomStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the include_bottom_stats layout tag, otherwise binding fails.
    return (IncludeBottomStatsBinding)bind(component, view, R.layout.include_bottom_stats);
  }
}
