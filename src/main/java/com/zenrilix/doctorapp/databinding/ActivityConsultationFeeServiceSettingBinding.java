/*
 * Exposes the eight id-bearing views of activity_consultation_fee_service_setting as final fields
 * and supplies static factories that inflate the layout or wrap a view tree already inflated from
 * it. Overloads without a component look up DataBindingUtil's default component and forward to the
 * deprecated variants, which alone name the layout resource and call into ViewDataBinding. A
 * concrete subclass finds the views and passes them to the protected constructor in its declared
 * parameter order.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_consultation_fee_service_setting layout; each view field is non-null
 * because the layout must contain a view with that id.
 */
public abstract class ActivityConsultationFeeServiceSettingBinding extends ViewDataBinding {
  /**
   * No click handler is set here; the owning code attaches one.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llDisableNoTips;

  @NonNull
  public final LinearLayout llDisableWithTips;

  @NonNull
  public final LinearLayout llEnable;

  /**
   * The binding does not link the three RadioButtons to one another, so any exclusive selection
   * among them is handled outside this class.
   */
  @NonNull
  public final RadioButton rbDisableNoTips;

  @NonNull
  public final RadioButton rbDisableWithTips;

  @NonNull
  public final RadioButton rbEnable;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameter order fixes the cast order the subclass must follow, with btnSave first and
   * titleBar last.
   */
  protected ActivityConsultationFeeServiceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, LinearLayout llDisableNoTips,
      LinearLayout llDisableWithTips, LinearLayout llEnable, RadioButton rbDisableNoTips,
      RadioButton rbDisableWithTips, RadioButton rbEnable, TitleBar titleBar) {
    // Java requires this call first; the component and root view go to ViewDataBinding before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given, without a null check.
    this.btnSave = btnSave;
    this.llDisableNoTips = llDisableNoTips;
    this.llDisableWithTips = llDisableWithTips;
    this.llEnable = llEnable;
    this.rbDisableNoTips = rbDisableNoTips;
    this.rbDisableWithTips = rbDisableWithTips;
    this.rbEnable = rbEnable;
    this.titleBar = titleBar;
  }

  /**
   * The binding's getRoot() is the inflated layout root; it joins root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityConsultationFeeServiceSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three- and four-argument overloads both end here, the only place
   * R.layout.activity_consultation_fee_service_setting is inflated with a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityConsultationFeeServiceSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ActivityConsultationFeeServiceSettingBinding>inflateInternal(inflater, R.layout.activity_consultation_fee_service_setting, root, attachToRoot, component);
  }

  /**
   * Forwards to the parentless overload below with the default component.
   */
  @NonNull
  public static ActivityConsultationFeeServiceSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null and false makes the result independent of any container.
   */
  @NonNull
  @Deprecated
  public static ActivityConsultationFeeServiceSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityConsultationFeeServiceSettingBinding>inflateInternal(inflater, R.layout.activity_consultation_fee_service_setting, null, false, component);
  }

  /**
   * Reuses an already inflated view tree instead of inflating the layout again.
   */
  public static ActivityConsultationFeeServiceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view's layout tag resolves to this binding type.
   */
  @Deprecated
  public static ActivityConsultationFeeServiceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_consultation_fee_service_setting layout tag, otherwise binding fails.
    return (ActivityConsultationFeeServiceSettingBinding)bind(component, view, R.layout.activity_consultation_fee_service_setting);
  }
}
