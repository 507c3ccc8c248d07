/*
 * Abstract binding type for the fragment_buttom_statistics layout, exposing one view,
 * tvShowDetail, as a public final field. A concrete subclass assigns it through the protected
 * constructor. The static inflate overloads build the view tree from the fixed layout resource via
 * inflateInternal, either detached or under a supplied parent. The bind overloads attach the same
 * type to a tree that already exists. Overloads lacking a component argument pass
 * DataBindingUtil's default component along.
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

import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_buttom_statistics layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class FragmentButtomStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShowDetail;

  /**
   * _localFieldCount is forwarded to the base class, which sizes its observable-field tracking
   * from it.
   */
  protected FragmentButtomStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvShowDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShowDetail = tvShowDetail;
  }

  @NonNull
  public static FragmentButtomStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtomStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentButtomStatisticsBinding>inflateInternal(inflater, R.layout.fragment_buttom_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentButtomStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtomStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller must place the returned view.
    return ViewDataBinding.<FragmentButtomStatisticsBinding>inflateInternal(inflater, R.layout.fragment_buttom_statistics, null, false, component);
  }

  public static FragmentButtomStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentButtomStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the fragment_buttom_statistics layout tag, otherwise binding fails.
    return (FragmentButtomStatisticsBinding)bind(component, view, R.layout.fragment_buttom_statistics);
  }
}
