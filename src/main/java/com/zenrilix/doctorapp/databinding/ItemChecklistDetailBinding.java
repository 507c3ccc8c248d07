/*
 * Gives typed access to the item_checklist_detail layout's RecyclerView and TextView. inflate
 * builds and binds the tree from the layout resource in one call, and bind wraps an already
 * inflated tree. The concrete subclass passes the views it finds by id into the protected
 * constructor. The binding only exposes the RecyclerView; nothing here sets its adapter or layout
 * manager.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_checklist_detail layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemChecklistDetailBinding extends ViewDataBinding {
  /**
   * Shows no rows until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvCheckItem;

  @NonNull
  public final TextView tvCategory;

  /**
   * Slot 1 must be the RecyclerView and slot 2 the TextView, because the subclass casts each slot
   * to the type of the parameter it fills.
   */
  protected ItemChecklistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCheckItem, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCheckItem = rvCheckItem;
    this.tvCategory = tvCategory;
  }

  /**
   * With attachToRoot true the tree joins root; a non-null root also turns the top view's layout_
   * attributes into params.
   */
  @NonNull
  public static ItemChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChecklistDetailBinding>inflateInternal(inflater, R.layout.item_checklist_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChecklistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChecklistDetailBinding>inflateInternal(inflater, R.layout.item_checklist_detail, null, false, component);
  }

  public static ItemChecklistDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChecklistDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_checklist_detail layout tag, otherwise binding fails.
    return (ItemChecklistDetailBinding)bind(component, view, R.layout.item_checklist_detail);
  }
}
