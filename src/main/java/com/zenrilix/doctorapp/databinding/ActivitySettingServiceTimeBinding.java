/*
 * Gives typed, final access to four views of the activity_setting_service_time layout: three
 * RecyclerViews and a TitleBar from the common UI package. The inflate overloads build a new tree
 * from the layout id, and bind wraps an inflated one. The short overloads pass DataBindingUtil's
 * default component to the longer ones, which call ViewDataBinding.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_setting_service_time layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ActivitySettingServiceTimeBinding extends ViewDataBinding {
  /**
   * None of the three lists gets an adapter or layout manager from this binding; the caller sets
   * up each one.
   */
  @NonNull
  public final RecyclerView rvAmTime;

  @NonNull
  public final RecyclerView rvNightTime;

  @NonNull
  public final RecyclerView rvPmTime;

  /**
   * A custom view type; the XML must declare this class for the concrete binding's cast to work.
   */
  @NonNull
  public final TitleBar titleBar;

  protected ActivitySettingServiceTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAmTime, RecyclerView rvNightTime, RecyclerView rvPmTime,
      TitleBar titleBar) {
    // The field assignments follow the superclass call, so the view fields are still unset while
    // that call runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAmTime = rvAmTime;
    this.rvNightTime = rvNightTime;
    this.rvPmTime = rvPmTime;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySettingServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding maps this layout id to the concrete binding it constructs.
    return ViewDataBinding.<ActivitySettingServiceTimeBinding>inflateInternal(inflater, R.layout.activity_setting_service_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingServiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingServiceTimeBinding>inflateInternal(inflater, R.layout.activity_setting_service_time, null, false, component);
  }

  public static ActivitySettingServiceTimeBinding bind(@NonNull View view) {
    // Use this for a tree already inflated, such as by setContentView, whose views still need
    // fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingServiceTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_setting_service_time layout tag, otherwise binding fails.
    return (ActivitySettingServiceTimeBinding)bind(component, view, R.layout.activity_setting_service_time);
  }
}
