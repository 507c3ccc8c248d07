/*
 * Exposes the views of the activity_edit_patient_info layout as typed final fields, so callers
 * reach them without looking them up by id. Every entry point ends in the ViewDataBinding base.
 * The inflate overloads inflate the layout resource, and the bind overloads attach to a view
 * already inflated from it. The base then builds the concrete subclass, which finds the nine views
 * and passes them to the protected constructor. The overloads without a component argument only
 * supply the default binding component and forward to their deprecated counterparts, which name
 * the layout.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_edit_patient_info layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityEditPatientInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Takes views already found in the inflated tree and stores each in the field of the same name.
   * Arguments are matched by position, so passing the two EditText or the two RadioButton views in
   * swapped order would compile and run but fill the wrong fields.
   */
  protected ActivityEditPatientInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAge, EditText etName, LinearLayout llAge, RadioButton rbMan,
      RadioButton rbWoman, RadioGroup rgSex, TitleBar titleBar, TextView tvAge,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAge = etAge;
    this.etName = etName;
    this.llAge = llAge;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgSex = rgSex;
    this.titleBar = titleBar;
    this.tvAge = tvAge;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ActivityEditPatientInfoBinding>inflateInternal(inflater, R.layout.activity_edit_patient_info, root, attachToRoot, component);
  }

  /**
   * Same as inflate(inflater, null, false) with the default binding component: the returned root
   * has no parent.
   */
  @NonNull
  public static ActivityEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityEditPatientInfoBinding>inflateInternal(inflater, R.layout.activity_edit_patient_info, null, false, component);
  }

  /**
   * For a view inflated by other means, such as an Activity's setContentView; forwards with the
   * default binding component.
   */
  public static ActivityEditPatientInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPatientInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_edit_patient_info layout tag, otherwise binding fails.
    return (ActivityEditPatientInfoBinding)bind(component, view, R.layout.activity_edit_patient_info);
  }
}
