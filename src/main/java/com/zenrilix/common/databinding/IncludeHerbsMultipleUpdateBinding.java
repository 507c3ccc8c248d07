/*
 * Binding type for include_herbs_multiple_update that declares no view fields, so it offers only
 * what ViewDataBinding provides, such as getRoot(). The inflate overloads route through
 * ViewDataBinding.inflateInternal with the layout id. The bind overloads wrap a view that has
 * already been inflated. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), so there is one code path for each kind of factory.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the include_herbs_multiple_update layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class IncludeHerbsMultipleUpdateBinding extends ViewDataBinding {
  /**
   * Passes only the component, root and observed-field count, because this type has no view fields
   * to store.
   */
  protected IncludeHerbsMultipleUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeHerbsMultipleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only shapes its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHerbsMultipleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeHerbsMultipleUpdateBinding>inflateInternal(inflater, R.layout.include_herbs_multiple_update, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHerbsMultipleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHerbsMultipleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<IncludeHerbsMultipleUpdateBinding>inflateInternal(inflater, R.layout.include_herbs_multiple_update, null, false, component);
  }

  public static IncludeHerbsMultipleUpdateBinding bind(@NonNull View view) {
    // The view given here must have been inflated from include_herbs_multiple_update.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHerbsMultipleUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the include_herbs_multiple_update layout tag, otherwise binding fails.
    return (IncludeHerbsMultipleUpdateBinding)bind(component, view, R.layout.include_herbs_multiple_update);
  }
}
