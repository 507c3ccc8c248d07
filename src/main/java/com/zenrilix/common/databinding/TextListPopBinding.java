/*
 * Gives typed access to the text_list_pop layout, whose only public view is a RecyclerView held in
 * a final field. The inflate overloads create the layout, with or without a parent, and bind wraps
 * a view that has already been inflated. The calls without a component argument forward with
 * DataBindingUtil's default component. Callers attach an adapter and a layout manager to
 * rvTextList themselves.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.R;

public abstract class TextListPopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTextList;

  /**
   * Stores the RecyclerView that the subclass picked out of the mapped view array.
   */
  protected TextListPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTextList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTextList = rvTextList;
  }

  @NonNull
  public static TextListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the no-parent variant, and both pass the same text_list_pop
    // layout id.
    return ViewDataBinding.<TextListPopBinding>inflateInternal(inflater, R.layout.text_list_pop, root, attachToRoot, component);
  }

  @NonNull
  public static TextListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextListPopBinding>inflateInternal(inflater, R.layout.text_list_pop, null, false, component);
  }

  public static TextListPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextListPopBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that the base class returns for text_list_pop to this type.
    return (TextListPopBinding)bind(component, view, R.layout.text_list_pop);
  }
}
