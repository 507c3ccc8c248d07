/*
 * Gives typed access to the views of the pop_show_statistics layout: a ConstraintLayout named cl3
 * and three TextViews for the diagnosis, service and total commodity fees. Those views are fixed
 * in final fields when the subclass is constructed. Both inflate paths (with and without a parent)
 * and the bind path resolve the same layout id through ViewDataBinding. The overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * component-taking forms. Callers write the fee texts straight into the TextViews, because the
 * binding holds no variables of its own.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

public abstract class PopShowStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final TextView tvDiagnosisFee;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvTotalCommodityFee;

  /**
   * Takes the views that the subclass has already pulled out of the mapped array. Each field is
   * final, so it keeps pointing at the same view for the binding's whole life.
   */
  protected PopShowStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl3, TextView tvDiagnosisFee, TextView tvServiceFee,
      TextView tvTotalCommodityFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl3 = cl3;
    this.tvDiagnosisFee = tvDiagnosisFee;
    this.tvServiceFee = tvServiceFee;
    this.tvTotalCommodityFee = tvTotalCommodityFee;
  }

  @NonNull
  public static PopShowStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopShowStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true, the inflated tree is added to root and the binding still
    // wraps the new layout root.
    return ViewDataBinding.<PopShowStatisticsBinding>inflateInternal(inflater, R.layout.pop_show_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static PopShowStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopShowStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view has no container layout parameters until it is placed
    // into one.
    return ViewDataBinding.<PopShowStatisticsBinding>inflateInternal(inflater, R.layout.pop_show_statistics, null, false, component);
  }

  public static PopShowStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopShowStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should come from pop_show_statistics. The cast narrows the general
    // binding that the base class returns.
    return (PopShowStatisticsBinding)bind(component, view, R.layout.pop_show_statistics);
  }
}
