/*
 * Gives typed access to the two TextViews of the item_checklist_detail_pro layout. The inflate
 * overloads create and bind the tree from the layout resource, and bind wraps a tree inflated
 * elsewhere. The overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil's default component.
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
 * Binding for the item_checklist_detail_pro layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemChecklistDetailProBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvText;

  /**
   * tvRemark comes before tvText. Both are TextViews, so passing them in the wrong order would not
   * fail; it would only swap which view each field names.
   */
  protected ItemChecklistDetailProBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRemark, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRemark = tvRemark;
    this.tvText = tvText;
  }

  /**
   * When attachToRoot is true the tree is added to root; a non-null root also supplies layout
   * params for the top view.
   */
  @NonNull
  public static ItemChecklistDetailProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistDetailProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChecklistDetailProBinding>inflateInternal(inflater, R.layout.item_checklist_detail_pro, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the top view's layout_ attributes stay unapplied until it is added to
   * one.
   */
  @NonNull
  public static ItemChecklistDetailProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChecklistDetailProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChecklistDetailProBinding>inflateInternal(inflater, R.layout.item_checklist_detail_pro, null, false, component);
  }

  public static ItemChecklistDetailProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChecklistDetailProBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_checklist_detail_pro layout tag, otherwise binding fails.
    return (ItemChecklistDetailProBinding)bind(component, view, R.layout.item_checklist_detail_pro);
  }
}
