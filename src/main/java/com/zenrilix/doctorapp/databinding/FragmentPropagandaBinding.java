/*
 * Holds the fragment_propaganda layout's pull-to-refresh container and its RecyclerView as final
 * typed fields, so callers reach them without view lookups. The protected constructor receives
 * both views already resolved and stores each once. Nothing here sets an adapter, a layout manager
 * or a refresh listener; that is left to the code that owns the binding. The inflate overloads all
 * end in inflateInternal with this layout id, and the bind overloads wrap a root already inflated
 * from it.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_propaganda layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class FragmentPropagandaBinding extends ViewDataBinding {
  /**
   * Refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPropaganda;

  /**
   * Views arrive already cast to their types, and _localFieldCount goes to ViewDataBinding, which
   * sizes its table of observed fields from it.
   */
  protected FragmentPropagandaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvPropaganda) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvPropaganda = rvPropaganda;
  }

  @NonNull
  public static FragmentPropagandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropagandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated view, and attachToRoot true also
    // adds the view to it.
    return ViewDataBinding.<FragmentPropagandaBinding>inflateInternal(inflater, R.layout.fragment_propaganda, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropagandaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropagandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root. This is the form the
    // one-argument inflate reaches.
    return ViewDataBinding.<FragmentPropagandaBinding>inflateInternal(inflater, R.layout.fragment_propaganda, null, false, component);
  }

  public static FragmentPropagandaBinding bind(@NonNull View view) {
    // Same as the two-argument form, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropagandaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_propaganda layout tag, otherwise binding fails.
    return (FragmentPropagandaBinding)bind(component, view, R.layout.fragment_propaganda);
  }
}
