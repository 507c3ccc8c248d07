/*
 * Exposes typed references to six views of the fragment_search_classic_herbs_pre layout and the
 * static factories that inflate or bind it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with that layout id, so the concrete class registered for the id creates the instance.
 * That class hands the resolved views to the protected constructor, which stores them unchanged.
 * Overloads without a component argument supply DataBindingUtil's default component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_search_classic_herbs_pre layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class FragmentSearchClassicHerbsPreBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llClear;

  /**
   * This is a pull-to-refresh container from the SmartRefreshLayout library rather than a
   * framework view, so the layout must declare that exact class for the cast in the concrete class
   * to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHerbsPrescription;

  @NonNull
  public final TextView tvUse;

  /**
   * Views must be passed in this parameter order; the concrete class maps each slot to a position
   * here, and a mismatch between views of the same type would compile silently.
   */
  protected FragmentSearchClassicHerbsPreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivLeft, LinearLayout llClear,
      SmartRefreshLayout refreshLayout, RecyclerView rvHerbsPrescription, TextView tvUse) {
    // _localFieldCount tells the base class how many observable fields the concrete class will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivLeft = ivLeft;
    this.llClear = llClear;
    this.refreshLayout = refreshLayout;
    this.rvHerbsPrescription = rvHerbsPrescription;
    this.tvUse = tvUse;
  }

  @NonNull
  public static FragmentSearchClassicHerbsPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id here decides which concrete binding is created, and the type argument types the
   * result as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchClassicHerbsPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentSearchClassicHerbsPreBinding>inflateInternal(inflater, R.layout.fragment_search_classic_herbs_pre, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchClassicHerbsPreBinding inflate(@NonNull LayoutInflater inflater) {
    // This routes to the component overload below, which inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchClassicHerbsPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentSearchClassicHerbsPreBinding>inflateInternal(inflater, R.layout.fragment_search_classic_herbs_pre, null, false, component);
  }

  public static FragmentSearchClassicHerbsPreBinding bind(@NonNull View view) {
    // The binding is resolved through the overload below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchClassicHerbsPreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the fragment_search_classic_herbs_pre layout tag, otherwise binding fails.
    return (FragmentSearchClassicHerbsPreBinding)bind(component, view, R.layout.fragment_search_classic_herbs_pre);
  }
}
