/*
 * Typed binding for the fragment_supplier_list layout that holds a SmartRefreshLayout, two
 * RecyclerViews and a TitleBar found by id. It is created either through the inflate overloads,
 * which call inflateInternal to build the views and the binding together, or through bind on a
 * view already inflated from this layout. The overloads without a component argument pass
 * DataBindingUtil's default component. Each field is set once in the constructor and stays fixed.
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
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_supplier_list layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class FragmentSupplierListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDosage;

  @NonNull
  public final RecyclerView rvSupplier;

  @NonNull
  public final TitleBar title;

  /**
   * Parameters follow field-name order. FragmentSupplierListBindingImpl feeds slot 1 to
   * refreshLayout, slot 3 to rvDosage, slot 2 to rvSupplier and slot 4 to title, so positions here
   * differ from the slot numbers there.
   */
  protected FragmentSupplierListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvDosage, RecyclerView rvSupplier,
      TitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvDosage = rvDosage;
    this.rvSupplier = rvSupplier;
    this.title = title;
  }

  @NonNull
  public static FragmentSupplierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form only adds the default component, then reaches the shared
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupplierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupplierListBinding>inflateInternal(inflater, R.layout.fragment_supplier_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupplierListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupplierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSupplierListBinding>inflateInternal(inflater, R.layout.fragment_supplier_list, null, false, component);
  }

  public static FragmentSupplierListBinding bind(@NonNull View view) {
    // Works only on a view inflated from this layout, because the component overload checks the
    // layout tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupplierListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_supplier_list layout tag, otherwise binding fails.
    return (FragmentSupplierListBinding)bind(component, view, R.layout.fragment_supplier_list);
  }
}
