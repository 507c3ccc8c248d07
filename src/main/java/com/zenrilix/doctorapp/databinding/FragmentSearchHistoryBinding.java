/*
 * Exposes four views of the fragment_search_history layout, two ConstraintLayouts, a FrameLayout
 * and a FlowLayout, as final typed fields so callers reach them without view lookups. The
 * protected constructor takes the views already resolved and assigns each once. The inflate
 * overloads end in inflateInternal with this layout id, and the bind overloads wrap a root already
 * inflated from it. The short forms supply DataBindingUtil's default component.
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

import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_search_history layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clRecentSearch;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FlowLayout flowLayoutRecentSearch;

  /**
   * Parameters are positional. clClear and clRecentSearch share the ConstraintLayout type, so
   * swapping them compiles but wires each view to the other's field.
   */
  protected FragmentSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClear, ConstraintLayout clRecentSearch, FrameLayout contentFrame,
      FlowLayout flowLayoutRecentSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClear = clClear;
    this.clRecentSearch = clRecentSearch;
    this.contentFrame = contentFrame;
    this.flowLayoutRecentSearch = flowLayoutRecentSearch;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated view, and attachToRoot true also
    // adds the view to it.
    return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller attaches the returned root, and the XML root's layout params are
    // not resolved against a container.
    return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, null, false, component);
  }

  public static FragmentSearchHistoryBinding bind(@NonNull View view) {
    // Same as the two-argument form, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_search_history layout tag, otherwise binding fails.
    return (FragmentSearchHistoryBinding)bind(component, view, R.layout.fragment_search_history);
  }
}
