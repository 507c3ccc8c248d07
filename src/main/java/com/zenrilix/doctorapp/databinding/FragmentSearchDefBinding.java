/*
 * Abstract binding for the fragment_search_def layout, holding typed references to seven views:
 * the recent and recommended search sections, a clear control, a flow layout, a refresh layout, a
 * recycler view and a content frame. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_search_def, and the library
 * returns the concrete subclass that fills these fields through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overload, which does the work.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_search_def layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class FragmentSearchDefBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clRecentSearch;

  @NonNull
  public final ConstraintLayout clRecommendSearch;

  @NonNull
  public final FrameLayout flContent;

  /**
   * FlowLayout comes from the shared common UI module, not from the platform widgets.
   */
  @NonNull
  public final FlowLayout flowLayoutRecentSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommendDrug;

  /**
   * Only subclasses call this, passing views they have already found by id; _localFieldCount is
   * the number of observables the subclass tracks, and the implementation here passes 0.
   */
  protected FragmentSearchDefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClear, ConstraintLayout clRecentSearch, ConstraintLayout clRecommendSearch,
      FrameLayout flContent, FlowLayout flowLayoutRecentSearch, SmartRefreshLayout refreshLayout,
      RecyclerView rvRecommendDrug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClear = clClear;
    this.clRecentSearch = clRecentSearch;
    this.clRecommendSearch = clRecommendSearch;
    this.flContent = flContent;
    this.flowLayoutRecentSearch = flowLayoutRecentSearch;
    this.refreshLayout = refreshLayout;
    this.rvRecommendDrug = rvRecommendDrug;
  }

  @NonNull
  public static FragmentSearchDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentSearchDefBinding>inflateInternal(inflater, R.layout.fragment_search_def, root, attachToRoot, component);
  }

  /**
   * Parentless inflation with the default component; the deprecated single-component overload
   * performs it.
   */
  @NonNull
  public static FragmentSearchDefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentSearchDefBinding>inflateInternal(inflater, R.layout.fragment_search_def, null, false, component);
  }

  /**
   * Wraps a view hierarchy that is already inflated instead of creating a new one.
   */
  public static FragmentSearchDefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDefBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_search_def layout tag, otherwise binding fails.
    return (FragmentSearchDefBinding)bind(component, view, R.layout.fragment_search_def);
  }
}
