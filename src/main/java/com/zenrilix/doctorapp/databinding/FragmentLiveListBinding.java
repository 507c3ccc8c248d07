/*
 * Exposes the refresh layout and recycler view of fragment_live_list as public final fields, and
 * offers inflate and bind factories that build the binding. The factories without a component
 * argument forward to deprecated overloads with DataBindingUtil's default component. Those
 * overloads call ViewDataBinding to inflate the layout or look up its binding.
 * FragmentLiveListBindingImpl finds the views by slot and passes them to the protected
 * constructor.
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
 * Binding for the fragment_live_list layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class FragmentLiveListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; FragmentLiveListBindingImpl supplies the view from slot 1.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Assigned once in the constructor from slot 2, the view with id rvLiveList.
   */
  @NonNull
  public final RecyclerView rvLiveList;

  /**
   * Stores the views as given, with no null check, so the subclass must have found both before
   * calling.
   */
  protected FragmentLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvLiveList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvLiveList = rvLiveList;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build layout params and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveListBinding>inflateInternal(inflater, R.layout.fragment_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false makes the inflater drop the root view's XML layout
    // params.
    return ViewDataBinding.<FragmentLiveListBinding>inflateInternal(inflater, R.layout.fragment_live_list, null, false, component);
  }

  public static FragmentLiveListBinding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from fragment_live_list, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_live_list layout tag, otherwise binding fails.
    return (FragmentLiveListBinding)bind(component, view, R.layout.fragment_live_list);
  }
}
