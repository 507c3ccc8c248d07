/*
 * Gives typed access to six views of the view_herbs_diagnosis layout: two FlowLayouts, two
 * LinearLayouts and two text views. Callers either inflate the layout or bind a view already
 * inflated from it. Overloads without a component add DataBindingUtil's default component and
 * forward to deprecated overloads that pass the layout id to ViewDataBinding. A subclass fills the
 * final fields once through the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the view_herbs_diagnosis layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ViewHerbsDiagnosisBinding extends ViewDataBinding {
  /**
   * FlowLayout is the class imported from com.zenrilix.common.ui.flowlayout; the view with this id
   * must be of that class.
   */
  @NonNull
  public final FlowLayout flowDiagnosis;

  @NonNull
  public final FlowLayout flowDisease;

  @NonNull
  public final LinearLayout llDiagnosis;

  @NonNull
  public final LinearLayout llDisease;

  @NonNull
  public final TextView tvAddDiagnosis;

  @NonNull
  public final TextView tvAddDisease;

  /**
   * Each pair of parameters shares a type, so swapping flowDiagnosis with flowDisease, or any
   * other matching pair, compiles but binds the wrong views.
   */
  protected ViewHerbsDiagnosisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowDiagnosis, FlowLayout flowDisease, LinearLayout llDiagnosis,
      LinearLayout llDisease, TextView tvAddDiagnosis, TextView tvAddDisease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowDiagnosis = flowDiagnosis;
    this.flowDisease = flowDisease;
    this.llDiagnosis = llDiagnosis;
    this.llDisease = llDisease;
    this.tvAddDiagnosis = tvAddDiagnosis;
    this.tvAddDisease = tvAddDisease;
  }

  @NonNull
  public static ViewHerbsDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHerbsDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false takes only layout parameters from root.
    return ViewDataBinding.<ViewHerbsDiagnosisBinding>inflateInternal(inflater, R.layout.view_herbs_diagnosis, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHerbsDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHerbsDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root, so the returned view has no parent until the caller adds it.
    return ViewDataBinding.<ViewHerbsDiagnosisBinding>inflateInternal(inflater, R.layout.view_herbs_diagnosis, null, false, component);
  }

  public static ViewHerbsDiagnosisBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from view_herbs_diagnosis.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHerbsDiagnosisBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the view_herbs_diagnosis layout tag, otherwise binding fails.
    return (ViewHerbsDiagnosisBinding)bind(component, view, R.layout.view_herbs_diagnosis);
  }
}
