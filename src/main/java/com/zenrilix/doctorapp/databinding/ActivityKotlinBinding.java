/*
 * Gives typed access to the single Button in the activity_kotlin layout, plus inflate and bind
 * entry points that all pass R.layout.activity_kotlin to ViewDataBinding. The non-deprecated
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that do
 * the work.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public abstract class ActivityKotlinBinding extends ViewDataBinding {
  @NonNull
  public final Button tvSpan;

  /**
   * Stores the Button a subclass found in the view tree; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityKotlinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button tvSpan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpan = tvSpan;
  }

  @NonNull
  public static ActivityKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the tree is inflated unattached and the caller must place getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKotlinBinding>inflateInternal(inflater, R.layout.activity_kotlin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKotlinBinding>inflateInternal(inflater, R.layout.activity_kotlin, null, false, component);
  }

  public static ActivityKotlinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKotlinBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is narrowed to this type; the view should come from activity_kotlin,
    // because the layout id picks the binding built.
    return (ActivityKotlinBinding)bind(component, view, R.layout.activity_kotlin);
  }
}
