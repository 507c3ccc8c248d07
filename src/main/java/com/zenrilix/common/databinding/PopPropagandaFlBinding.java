/*
 * Gives typed access to the views of the pop_propaganda_fl layout: a FlowLayout and two
 * LinearLayouts, held in final fields that the subclass constructor fills once. The inflate
 * overloads build a new view tree from that layout, while the bind overloads wrap a view tree that
 * already exists. The overloads without a component argument pass DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. Callers then reach the child
 * views through these fields instead of calling findViewById.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;
import com.zenrilix.common.ui.flowlayout.FlowLayout;

public abstract class PopPropagandaFlBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowPapersGroup;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llType;

  /**
   * Receives views that the subclass has already located, so no field is looked up again.
   * _localFieldCount tells ViewDataBinding how many observable local fields it must track.
   */
  protected PopPropagandaFlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowPapersGroup, LinearLayout llAll, LinearLayout llType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowPapersGroup = flowPapersGroup;
    this.llAll = llAll;
    this.llType = llType;
  }

  @NonNull
  public static PopPropagandaFlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it, as LayoutInflater normally does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPropagandaFlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPropagandaFlBinding>inflateInternal(inflater, R.layout.pop_propaganda_fl, root, attachToRoot, component);
  }

  @NonNull
  public static PopPropagandaFlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPropagandaFlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until the
    // caller adds it to a container.
    return ViewDataBinding.<PopPropagandaFlBinding>inflateInternal(inflater, R.layout.pop_propaganda_fl, null, false, component);
  }

  public static PopPropagandaFlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPropagandaFlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for the given
    // layout id.
    return (PopPropagandaFlBinding)bind(component, view, R.layout.pop_propaganda_fl);
  }
}
