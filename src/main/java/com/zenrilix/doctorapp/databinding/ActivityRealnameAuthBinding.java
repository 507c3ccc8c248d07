/*
 * Declares the typed binding for the activity_realname_auth layout, with final fields for a
 * FrameLayout and a TitleBar. The inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which do the work.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

public abstract class ActivityRealnameAuthBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fgContent;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Fields are assigned once here and never reassigned, so they keep the views found when the
   * binding was created. fgContent comes before titleBar, and a subclass must pass them in that
   * order.
   */
  protected ActivityRealnameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fgContent, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgContent = fgContent;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityRealnameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealnameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRealnameAuthBinding>inflateInternal(inflater, R.layout.activity_realname_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealnameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealnameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached.
    return ViewDataBinding.<ActivityRealnameAuthBinding>inflateInternal(inflater, R.layout.activity_realname_auth, null, false, component);
  }

  public static ActivityRealnameAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealnameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the existing view against activity_realname_auth and casts the
    // result to this type.
    return (ActivityRealnameAuthBinding)bind(component, view, R.layout.activity_realname_auth);
  }
}
