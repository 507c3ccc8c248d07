/*
 * Declares typed view references for the doctor info layout, plus the static entry points that
 * create or attach a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_doctor_info, and each bind overload ends in ViewDataBinding.bind with the
 * same layout id. The library then builds the concrete ActivityDoctorInfoBindingImpl, whose
 * constructor fills all the view fields in one call to the protected constructor.
 */
package com.zenrilix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.user.R;

/**
 * Abstract, so only a concrete subclass that maps views from the inflated tree can supply the
 * field values.
 */
public abstract class ActivityDoctorInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDoctorName;

  @NonNull
  public final EditText etHospital;

  @NonNull
  public final EditText etKs;

  @NonNull
  public final EditText etZc;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llHospital;

  @NonNull
  public final LinearLayout llKs;

  @NonNull
  public final LinearLayout llPhysicianLicense;

  @NonNull
  public final LinearLayout llZc;

  @NonNull
  public final RecyclerView rvListPhysician;

  @NonNull
  public final RecyclerView rvListZc;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  /**
   * Stores each view passed by the subclass into its final field. The parameter order here is the
   * order the subclass's casts must follow, and _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityDoctorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDoctorName, EditText etHospital, EditText etKs, EditText etZc, View line1,
      LinearLayout ll1, LinearLayout llHospital, LinearLayout llKs, LinearLayout llPhysicianLicense,
      LinearLayout llZc, RecyclerView rvListPhysician, RecyclerView rvListZc, ScrollView scrollView,
      TitleBar title, TextView tvText1, TextView tvText2, TextView tvText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDoctorName = etDoctorName;
    this.etHospital = etHospital;
    this.etKs = etKs;
    this.etZc = etZc;
    this.line1 = line1;
    this.ll1 = ll1;
    this.llHospital = llHospital;
    this.llKs = llKs;
    this.llPhysicianLicense = llPhysicianLicense;
    this.llZc = llZc;
    this.rvListPhysician = rvListPhysician;
    this.rvListZc = rvListZc;
    this.scrollView = scrollView;
    this.title = title;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  /**
   * Uses the default component. When attachToRoot is false, LayoutInflater uses root only for
   * layout params and does not add the new view to it.
   */
  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as Object. The fixed layout id decides which concrete binding
   * inflateInternal builds.
   */
  @NonNull
  @Deprecated
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorInfoBinding>inflateInternal(inflater, R.layout.activity_doctor_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoctorInfoBinding>inflateInternal(inflater, R.layout.activity_doctor_info, null, false, component);
  }

  /**
   * For a view already inflated from activity_doctor_info, such as an activity's content view;
   * uses the default component.
   */
  public static ActivityDoctorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type. The layout id lets the library pick the matching
   * concrete binding.
   */
  @Deprecated
  public static ActivityDoctorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDoctorInfoBinding)bind(component, view, R.layout.activity_doctor_info);
  }
}
