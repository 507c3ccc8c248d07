/*
 * Gives typed access to the activity_close_live_details layout. inflate builds the view tree with
 * its binding, and bind wraps a tree that was already inflated. The constructor stores the two
 * text views that the subclass finds by id. Each short overload forwards DataBindingUtil's default
 * component to a deprecated overload, so every path ends in inflateInternal or bind with the same
 * layout id. The fields are final and set once, so each keeps pointing at the view it was built
 * with.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the activity_close_live_details layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ActivityCloseLiveDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLiveEnd;

  /**
   * Takes tvBack before tvLiveEnd. Both are TextViews, so swapping the arguments would still
   * compile but point each field at the other view.
   */
  protected ActivityCloseLiveDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBack, TextView tvLiveEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.tvLiveEnd = tvLiveEnd;
  }

  @NonNull
  public static ActivityCloseLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloseLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once, rather than left for the
    // caller to attach.
    return ViewDataBinding.<ActivityCloseLiveDetailsBinding>inflateInternal(inflater, R.layout.activity_close_live_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloseLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloseLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseLiveDetailsBinding>inflateInternal(inflater, R.layout.activity_close_live_details, null, false, component);
  }

  public static ActivityCloseLiveDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloseLiveDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_close_live_details layout tag, otherwise binding fails.
    return (ActivityCloseLiveDetailsBinding)bind(component, view, R.layout.activity_close_live_details);
  }
}
