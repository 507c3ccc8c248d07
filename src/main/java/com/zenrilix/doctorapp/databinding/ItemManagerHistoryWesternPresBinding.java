/*
 * Typed handles for the twelve views of the item_manager_history_western_pres layout: a
 * LinearLayout, a RecyclerView and ten TextViews, plus static inflate and bind factories. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. Those give ViewDataBinding this layout's id to create the binding or attach it
 * to a view. Fields are public final and assigned only in the constructor, so callers read them
 * directly; rvDrugsList gets no adapter or layout manager in this code.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_manager_history_western_pres layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ItemManagerHistoryWesternPresBinding extends ViewDataBinding {
  /**
   * ll comes first in the constructor, even though the Impl maps it to the last slot, 12.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rvDrugsList;

  /**
   * The Impl maps this field from the id tv_clinicalDiagnosis, so the field name differs from the
   * layout id.
   */
  @NonNull
  public final TextView tvClinicalDiagnosis;

  @NonNull
  public final TextView tvDiagnosisTitle;

  @NonNull
  public final TextView tvInquiryPatient;

  /**
   * tvLook, tvPatientName, tvState, tvSubmit and tvTime are likewise mapped from snake_case ids
   * such as tv_look and tv_patient_name.
   */
  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSuggestionTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order is the contract with the Impl, which passes slot 12 first and then slots 1 to
   * 11; the ten TextView parameters share a type, so a misordered call still compiles.
   */
  protected ItemManagerHistoryWesternPresBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll, RecyclerView rvDrugsList, TextView tvClinicalDiagnosis,
      TextView tvDiagnosisTitle, TextView tvInquiryPatient, TextView tvLook, TextView tvPatientName,
      TextView tvRelation, TextView tvState, TextView tvSubmit, TextView tvSuggestionTitle,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.rvDrugsList = rvDrugsList;
    this.tvClinicalDiagnosis = tvClinicalDiagnosis;
    this.tvDiagnosisTitle = tvDiagnosisTitle;
    this.tvInquiryPatient = tvInquiryPatient;
    this.tvLook = tvLook;
    this.tvPatientName = tvPatientName;
    this.tvRelation = tvRelation;
    this.tvState = tvState;
    this.tvSubmit = tvSubmit;
    this.tvSuggestionTitle = tvSuggestionTitle;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemManagerHistoryWesternPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemManagerHistoryWesternPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemManagerHistoryWesternPresBinding>inflateInternal(inflater, R.layout.item_manager_history_western_pres, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument overload below, so inflation happens with a null parent and
   * attachToRoot false.
   */
  @NonNull
  public static ItemManagerHistoryWesternPresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemManagerHistoryWesternPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemManagerHistoryWesternPresBinding>inflateInternal(inflater, R.layout.item_manager_history_western_pres, null, false, component);
  }

  public static ItemManagerHistoryWesternPresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemManagerHistoryWesternPresBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the item_manager_history_western_pres layout tag, otherwise binding fails.
    return (ItemManagerHistoryWesternPresBinding)bind(component, view, R.layout.item_manager_history_western_pres);
  }
}
