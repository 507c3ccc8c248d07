/*
 * Declares the typed view handles of the activity_input_info layout and the static factories that
 * create a binding for it. Callers either inflate the layout, with or without a parent, or bind a
 * view that is already inflated. Every route ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_input_info, and these return a subclass that fills the fields. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one explicitly.
 */
package com.zenrilix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.user.R;

/**
 * Binding for the activity_input_info layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ActivityInputInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final FrameLayout callNurse;

  @NonNull
  public final EditText etDoctorName;

  /**
   * Declared as a TextView, so only TextView methods are available here despite the prefix shared
   * with the EditText fields.
   */
  @NonNull
  public final TextView etHospital;

  @NonNull
  public final EditText etKs;

  @NonNull
  public final EditText etZc;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llHospitalAddress;

  @NonNull
  public final TextView tvHospitalAddress;

  /**
   * Each view argument is stored as given; the subclass decides which inflated view goes to which
   * parameter, so the parameter order must match its casts.
   */
  protected ActivityInputInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext, FrameLayout callNurse, EditText etDoctorName, TextView etHospital, EditText etKs,
      EditText etZc, ImageView ivLeft, LinearLayout llHospitalAddress, TextView tvHospitalAddress) {
    // _localFieldCount tells the base class how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.callNurse = callNurse;
    this.etDoctorName = etDoctorName;
    this.etHospital = etHospital;
    this.etKs = etKs;
    this.etZc = etZc;
    this.ivLeft = ivLeft;
    this.llHospitalAddress = llHospitalAddress;
    this.tvHospitalAddress = tvHospitalAddress;
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ActivityInputInfoBinding>inflateInternal(inflater, R.layout.activity_input_info, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes have no parent to be resolved against.
   */
  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityInputInfoBinding>inflateInternal(inflater, R.layout.activity_input_info, null, false, component);
  }

  /**
   * Binds a view that was already inflated, for example by setContentView, instead of creating a
   * new one.
   */
  public static ActivityInputInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_input_info layout tag, otherwise binding fails.
    return (ActivityInputInfoBinding)bind(component, view, R.layout.activity_input_info);
  }
}
