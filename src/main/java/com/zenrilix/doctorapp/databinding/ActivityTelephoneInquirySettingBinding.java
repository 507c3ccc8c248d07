/*
 * Binding type for activity_telephone_inquiry_setting, holding eight final view references: two
 * CheckBoxes, two ConstraintLayouts, a LinearLayout, a TitleBar from the
 * com.zenrilix.common.ui.titlebar package, and two TextViews. The constructor only stores the
 * views it is given, and ActivityTelephoneInquirySettingBindingImpl supplies them from the slots
 * filled by mapBindings. The inflate and bind overloads without a component argument forward to
 * deprecated twins with DataBindingUtil's default component. Those twins call ViewDataBinding with
 * R.layout.activity_telephone_inquiry_setting.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding for the activity_telephone_inquiry_setting layout; each view field is non-null because
 * the layout must contain a view with that id.
 */
public abstract class ActivityTelephoneInquirySettingBinding extends ViewDataBinding {
  /**
   * Here field order matches slot order: cbAutoTelephone is slot 1, and each field below takes the
   * next slot, through tvServiceTime at slot 8.
   */
  @NonNull
  public final CheckBox cbAutoTelephone;

  @NonNull
  public final CheckBox cbSetting;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Its type comes from another package, and the Impl's cast must match it; a different view class
   * in the layout would fail that cast at construction.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceTime;

  /**
   * The Impl passes bindings[1] through bindings[8] in sequence and 0 for _localFieldCount.
   * Reordering these parameters without changing the Impl would silently mix up views of the same
   * type, such as the two CheckBoxes.
   */
  protected ActivityTelephoneInquirySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAutoTelephone, CheckBox cbSetting, ConstraintLayout cl1,
      ConstraintLayout cl2, LinearLayout llSetting, TitleBar titleBar, TextView tvPrice,
      TextView tvServiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAutoTelephone = cbAutoTelephone;
    this.cbSetting = cbSetting;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.llSetting = llSetting;
    this.titleBar = titleBar;
    this.tvPrice = tvPrice;
    this.tvServiceTime = tvServiceTime;
  }

  @NonNull
  public static ActivityTelephoneInquirySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelephoneInquirySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ActivityTelephoneInquirySettingBinding>inflateInternal(inflater, R.layout.activity_telephone_inquiry_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static ActivityTelephoneInquirySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The deprecated overload it reaches passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTelephoneInquirySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityTelephoneInquirySettingBinding>inflateInternal(inflater, R.layout.activity_telephone_inquiry_setting, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityTelephoneInquirySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTelephoneInquirySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_telephone_inquiry_setting layout tag, otherwise binding fails.
    return (ActivityTelephoneInquirySettingBinding)bind(component, view, R.layout.activity_telephone_inquiry_setting);
  }
}
