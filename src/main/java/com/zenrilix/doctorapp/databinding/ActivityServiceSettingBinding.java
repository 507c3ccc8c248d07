/*
 * Holds typed references to the eighteen identified views of the activity_service_setting layout
 * and offers the static ways to obtain them. The inflate overloads build a new view tree, and the
 * bind overloads attach to one that already exists. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated ones, which hand off to the data
 * binding library with this layout's id. The library creates the concrete binding, whose
 * constructor fills every final field once, so a handle never points at a different view
 * afterwards.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_service_setting layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityServiceSettingBinding extends ViewDataBinding {
  /**
   * First of nine ConstraintLayout handles, cl1 to cl9, each filled from the slot with the same
   * number in the concrete binding's table.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout cl6;

  @NonNull
  public final ConstraintLayout cl7;

  @NonNull
  public final ConstraintLayout cl8;

  @NonNull
  public final ConstraintLayout cl9;

  @NonNull
  public final LinearLayout llConsultationFeeServiceSetting;

  /**
   * Typed as the common module's TitleBar, so the view with this id must be that class or a
   * subclass, or the cast that fills it fails.
   */
  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final TextView tvBuyMedicineFee;

  @NonNull
  public final TextView tvConsultationFeeServiceSettingSwitch;

  @NonNull
  public final TextView tvDefaultPrice;

  @NonNull
  public final TextView tvNewPatientFee;

  @NonNull
  public final TextView tvPrescriptionType;

  @NonNull
  public final TextView tvTelephoneFee;

  @NonNull
  public final TextView tvVideoFee;

  /**
   * Parameters arrive in the same order as the fields are declared, and the concrete binding
   * passes them by position, so adding or moving a view means changing both places;
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
   */
  protected ActivityServiceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3,
      ConstraintLayout cl4, ConstraintLayout cl5, ConstraintLayout cl6, ConstraintLayout cl7,
      ConstraintLayout cl8, ConstraintLayout cl9, LinearLayout llConsultationFeeServiceSetting,
      TitleBar toolbar, TextView tvBuyMedicineFee, TextView tvConsultationFeeServiceSettingSwitch,
      TextView tvDefaultPrice, TextView tvNewPatientFee, TextView tvPrescriptionType,
      TextView tvTelephoneFee, TextView tvVideoFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.cl6 = cl6;
    this.cl7 = cl7;
    this.cl8 = cl8;
    this.cl9 = cl9;
    this.llConsultationFeeServiceSetting = llConsultationFeeServiceSetting;
    this.toolbar = toolbar;
    this.tvBuyMedicineFee = tvBuyMedicineFee;
    this.tvConsultationFeeServiceSettingSwitch = tvConsultationFeeServiceSettingSwitch;
    this.tvDefaultPrice = tvDefaultPrice;
    this.tvNewPatientFee = tvNewPatientFee;
    this.tvPrescriptionType = tvPrescriptionType;
    this.tvTelephoneFee = tvTelephoneFee;
    this.tvVideoFee = tvVideoFee;
  }

  @NonNull
  public static ActivityServiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ActivityServiceSettingBinding>inflateInternal(inflater, R.layout.activity_service_setting, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, through the component overload
   * below.
   */
  @NonNull
  public static ActivityServiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityServiceSettingBinding>inflateInternal(inflater, R.layout.activity_service_setting, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; it delegates with the default component.
   */
  public static ActivityServiceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_service_setting layout tag, otherwise binding fails.
    return (ActivityServiceSettingBinding)bind(component, view, R.layout.activity_service_setting);
  }
}
