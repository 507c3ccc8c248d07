/*
 * Gives typed access to the pop_basic_list_text layout, whose one mapped view is the recycler view
 * rvTextList. The inflate overloads create the layout, optionally against a parent, and the bind
 * overloads wrap a view that was already inflated. The variants without a component first look up
 * DataBindingUtil.getDefaultComponent(). PopBasicListTextBindingImpl maps rvTextList to slot 1 and
 * keeps the LinearLayout root in slot 0 as a private field.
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

/**
 * Binding for the pop_basic_list_text layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class PopBasicListTextBinding extends ViewDataBinding {
  /**
   * Nothing in this binding configures the list, so the adapter and layout manager are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvTextList;

  protected PopBasicListTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTextList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTextList = rvTextList;
  }

  @NonNull
  public static PopBasicListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only difference from the three-argument overload is an explicit component, which may be
   * null.
   */
  @NonNull
  @Deprecated
  public static PopBasicListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopBasicListTextBinding>inflateInternal(inflater, R.layout.pop_basic_list_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root view is returned unattached.
   */
  @NonNull
  public static PopBasicListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBasicListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopBasicListTextBinding>inflateInternal(inflater, R.layout.pop_basic_list_text, null, false, component);
  }

  public static PopBasicListTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopBasicListTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the pop_basic_list_text layout tag, otherwise binding fails.
    return (PopBasicListTextBinding)bind(component, view, R.layout.pop_basic_list_text);
  }
}
