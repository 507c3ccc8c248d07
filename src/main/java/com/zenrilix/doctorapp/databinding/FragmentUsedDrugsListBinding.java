/*
 * Gives typed access to the eleven id-bearing views of the fragment_used_drugs_list layout and
 * offers static factories that either inflate that layout or wrap a view tree inflated elsewhere.
 * The overloads without a component argument fetch the default binding component and forward to
 * the deprecated overloads. Those overloads pass the layout id to the data binding runtime, which
 * builds the concrete subclass; that subclass's constructor fills every field exactly once. All
 * fields are final, so callers read them but cannot reassign them.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for the fragment_used_drugs_list layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class FragmentUsedDrugsListBinding extends ViewDataBinding {
  /**
   * Fields are ordered alphabetically by name, not by their position in the layout, and the
   * constructor parameters follow that same order.
   */
  @NonNull
  public final LinearLayout llFloatingConfirm;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditTip;

  @NonNull
  public final TextView tvNoDate;

  /**
   * Parameters must arrive in field order. Nine of them share the LinearLayout or TextView type,
   * so two passed in swapped order would still compile and silently bind the wrong views.
   */
  protected FragmentUsedDrugsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFloatingConfirm, LinearLayout llInfo, LinearLayout llNoData,
      LinearLayout llSearch, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout scrollView, TextView tvConfirm, TextView tvEdit, TextView tvEditTip,
      TextView tvNoDate) {
    // The base constructor has to run before any field is assigned; _localFieldCount sizes its
    // table of observed fields, and the concrete subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.llFloatingConfirm = llFloatingConfirm;
    this.llInfo = llInfo;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.tvEdit = tvEdit;
    this.tvEditTip = tvEditTip;
    this.tvNoDate = tvNoDate;
  }

  /**
   * Most callers use this overload, for example from a fragment's view creation with the container
   * as root and attachToRoot false.
   */
  @NonNull
  public static FragmentUsedDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsedDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentUsedDrugsListBinding>inflateInternal(inflater, R.layout.fragment_used_drugs_list, root, attachToRoot, component);
  }

  /**
   * Parentless counterpart of the three-argument inflate, resolved through the default component.
   */
  @NonNull
  public static FragmentUsedDrugsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsedDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentUsedDrugsListBinding>inflateInternal(inflater, R.layout.fragment_used_drugs_list, null, false, component);
  }

  /**
   * Use this when the layout was already inflated by other means and a typed binding is needed
   * afterwards.
   */
  public static FragmentUsedDrugsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the runtime returning the binding class registered for this layout id.
   */
  @Deprecated
  public static FragmentUsedDrugsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_used_drugs_list layout tag, otherwise binding fails.
    return (FragmentUsedDrugsListBinding)bind(component, view, R.layout.fragment_used_drugs_list);
  }
}
