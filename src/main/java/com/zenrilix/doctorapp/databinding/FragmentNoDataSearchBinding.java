/*
 * Wraps the single TextView tvContent of the fragment_no_data_search layout. Static factories
 * either inflate that layout or bind to a view already inflated from it. Every path goes through
 * ViewDataBinding using this layout's resource id, which creates the concrete subclass. That
 * subclass assigns tvContent once in the constructor.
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

public abstract class FragmentNoDataSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Only a subclass calls this, passing the view it found in the inflated tree.
   */
  protected FragmentNoDataSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentNoDataSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoDataSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. Otherwise a non-null root only
    // provides layout parameters.
    return ViewDataBinding.<FragmentNoDataSearchBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_no_data_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoDataSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoDataSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with root null and attachToRoot false.
    return ViewDataBinding.<FragmentNoDataSearchBinding>inflateInternal(inflater, com.zenrilix.doctorapp.R.layout.fragment_no_data_search, null, false, component);
  }

  public static FragmentNoDataSearchBinding bind(@NonNull View view) {
    // The view passed in should be the root of fragment_no_data_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoDataSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast narrows the base ViewDataBinding result.
    return (FragmentNoDataSearchBinding)bind(component, view, com.zenrilix.doctorapp.R.layout.fragment_no_data_search);
  }
}
