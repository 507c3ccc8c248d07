/*
 * Binds the activity_multi_site_medical layout, which has a title bar and two text buttons, to
 * typed fields. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout,
 * and both bind overloads wrap a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component. The protected constructor only stores the
 * three views, so a subclass creates instances through these factories.
 */
package com.zenrilix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.user.R;

/**
 * Binding for the activity_multi_site_medical layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ActivityMultiSiteMedicalBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, and the three views are stored as
   * given.
   */
  protected ActivityMultiSiteMedicalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar titleBar, TextView tvBtn1, TextView tvBtn2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
  }

  @NonNull
  public static ActivityMultiSiteMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With the default component, this call matches the four-argument overload given that same
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSiteMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed: the layout is then inflated without parent layout params.
    return ViewDataBinding.<ActivityMultiSiteMedicalBinding>inflateInternal(inflater, R.layout.activity_multi_site_medical, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiSiteMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSiteMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ActivityMultiSiteMedicalBinding>inflateInternal(inflater, R.layout.activity_multi_site_medical, null, false, component);
  }

  public static ActivityMultiSiteMedicalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiSiteMedicalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_multi_site_medical layout tag, otherwise binding fails.
    return (ActivityMultiSiteMedicalBinding)bind(component, view, R.layout.activity_multi_site_medical);
  }
}
