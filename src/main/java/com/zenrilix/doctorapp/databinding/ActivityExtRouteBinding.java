/*
 * Declares the typed binding for layout activity_ext_route, which exposes a single X5WebView
 * field. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(), and a subclass passes the web view in through the
 * protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;

public abstract class ActivityExtRouteBinding extends ViewDataBinding {
  @NonNull
  public final X5WebView webView;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and stores the web view
   * it was given.
   */
  protected ActivityExtRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityExtRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExtRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExtRouteBinding>inflateInternal(inflater, R.layout.activity_ext_route, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied to
    // the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExtRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExtRouteBinding>inflateInternal(inflater, R.layout.activity_ext_route, null, false, component);
  }

  public static ActivityExtRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_ext_route layout for the cast to hold.
    return (ActivityExtRouteBinding)bind(component, view, R.layout.activity_ext_route);
  }
}
