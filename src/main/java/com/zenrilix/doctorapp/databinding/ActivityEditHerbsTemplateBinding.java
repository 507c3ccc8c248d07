/*
 * Typed handle for the activity_edit_herbs_template layout. It declares no view fields, so callers
 * use the root view that ViewDataBinding exposes. Four inflate overloads create the layout with or
 * without a parent, and two bind overloads wrap a view tree that was already inflated. The
 * variants without a component parameter add DataBindingUtil's default component and forward to
 * deprecated ones, which call ViewDataBinding with R.layout.activity_edit_herbs_template.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_edit_herbs_template layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ActivityEditHerbsTemplateBinding extends ViewDataBinding {
  /**
   * The count of observed local fields goes straight to ViewDataBinding.
   */
  protected ActivityEditHerbsTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityEditHerbsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditHerbsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the new view to root; with false, root only
    // supplies its layout parameters.
    return ViewDataBinding.<ActivityEditHerbsTemplateBinding>inflateInternal(inflater, R.layout.activity_edit_herbs_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditHerbsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditHerbsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller gets a root view that is not
    // attached anywhere.
    return ViewDataBinding.<ActivityEditHerbsTemplateBinding>inflateInternal(inflater, R.layout.activity_edit_herbs_template, null, false, component);
  }

  public static ActivityEditHerbsTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditHerbsTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_edit_herbs_template layout tag, otherwise binding fails.
    return (ActivityEditHerbsTemplateBinding)bind(component, view, R.layout.activity_edit_herbs_template);
  }
}
