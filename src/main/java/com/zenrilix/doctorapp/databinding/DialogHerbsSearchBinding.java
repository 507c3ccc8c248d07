/*
 * Gives typed access to the dialog_herbs_search layout: a search EditText, clear and close icons,
 * a SmartRefreshLayout and a RecyclerView for results. The static inflate overloads inflate the
 * layout, either attached to a parent or detached, and bind wraps a view that is already inflated.
 * Overloads without a component use DataBindingUtil's default component and pass control to the
 * deprecated overloads that take one.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_herbs_search layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogHerbsSearchBinding extends ViewDataBinding {
  /**
   * Field for the search input; reading its text is left to the caller.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  /**
   * A SmartRefreshLayout from the scwang smart refresh library; pull and load listeners are
   * attached elsewhere.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHerbs;

  /**
   * Arguments must come in this order; the subclass supplies them from slots 1 to 5.
   */
  protected DialogHerbsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClear, ImageView ivClose, SmartRefreshLayout refreshLayout,
      RecyclerView rvHerbs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.refreshLayout = refreshLayout;
    this.rvHerbs = rvHerbs;
  }

  @NonNull
  public static DialogHerbsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHerbsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_herbs_search; with attachToRoot false, root is used only for layout
    // parameters.
    return ViewDataBinding.<DialogHerbsSearchBinding>inflateInternal(inflater, R.layout.dialog_herbs_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHerbsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHerbsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view gets no parent layout parameters.
    return ViewDataBinding.<DialogHerbsSearchBinding>inflateInternal(inflater, R.layout.dialog_herbs_search, null, false, component);
  }

  public static DialogHerbsSearchBinding bind(@NonNull View view) {
    // Wraps a view that already shows this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHerbsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_herbs_search layout tag, otherwise binding fails.
    return (DialogHerbsSearchBinding)bind(component, view, R.layout.dialog_herbs_search);
  }
}
