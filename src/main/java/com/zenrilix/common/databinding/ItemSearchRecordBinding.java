/*
 * Wraps the item_search_record layout in a binding that exposes its text view as tvContent. Every
 * inflate and bind call ends in a ViewDataBinding helper keyed by R.layout.item_search_record. The
 * shorter overloads only add the default component from DataBindingUtil. The object returned is an
 * ItemSearchRecordBindingImpl, whose constructor finds the view with id tv_content in slot 1 and
 * passes it here.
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
 * Binding for the item_search_record layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemSearchRecordBinding extends ViewDataBinding {
  /**
   * Final and public, so callers read it directly and set its text themselves. The subclass's
   * executeBindings writes nothing to it.
   */
  @NonNull
  public final TextView tvContent;

  protected ItemSearchRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRecordBinding>inflateInternal(inflater, R.layout.item_search_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRecordBinding>inflateInternal(inflater, R.layout.item_search_record, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ItemSearchRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_search_record layout tag, otherwise binding fails.
    return (ItemSearchRecordBinding)bind(component, view, R.layout.item_search_record);
  }
}
