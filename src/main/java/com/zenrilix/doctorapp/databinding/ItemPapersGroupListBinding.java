/*
 * Typed binding for the item_papers_group_list layout that exposes its title TextView. The inflate
 * overloads build the views from that layout, and bind wraps a view already inflated from it. All
 * routes pass through ViewDataBinding, and the overloads without a component use DataBindingUtil's
 * default component.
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
 * Binding for the item_papers_group_list layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemPapersGroupListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. tvTitle is stored as passed and is
   * expected to be non-null.
   */
  protected ItemPapersGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPapersGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPapersGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPapersGroupListBinding>inflateInternal(inflater, R.layout.item_papers_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPapersGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPapersGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller adds the returned root to a container itself.
    return ViewDataBinding.<ItemPapersGroupListBinding>inflateInternal(inflater, R.layout.item_papers_group_list, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one, using the default component.
   */
  public static ItemPapersGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPapersGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_papers_group_list layout tag, otherwise binding fails.
    return (ItemPapersGroupListBinding)bind(component, view, R.layout.item_papers_group_list);
  }
}
