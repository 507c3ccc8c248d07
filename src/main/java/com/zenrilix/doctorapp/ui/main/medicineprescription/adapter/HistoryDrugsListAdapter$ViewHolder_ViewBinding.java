/*
 * Finds eleven views of a HistoryDrugsListAdapter.ViewHolder by ID in the row view and writes them
 * into its fields; each lookup fails if the view is missing or of another type. unbind drops the
 * holder reference and nulls all eleven fields. It throws IllegalStateException if the bindings
 * were already cleared. The IDs and field names here must match the holder's @BindView fields, so
 * renaming or adding a holder field means changing both places.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class HistoryDrugsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryDrugsListAdapter.ViewHolder target;

  @UiThread
  public HistoryDrugsListAdapter$ViewHolder_ViewBinding(HistoryDrugsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvClinicalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_clinicalDiagnosis, "field 'tvClinicalDiagnosis'", TextView.class);
    target.tvSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_title, "field 'tvSuggestionTitle'", TextView.class);
    target.tvDiagnosisTitle = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_title, "field 'tvDiagnosisTitle'", TextView.class);
    // Typed as RecyclerView to match the holder field that HistoryDrugsListAdapter gives its own
    // nested drug adapter.
    target.rvDrugsList = Utils.findRequiredViewAsType(source, R.id.rv_drugs_list, "field 'rvDrugsList'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tvInquiryPatient = Utils.findRequiredViewAsType(source, R.id.tvInquiryPatient, "field 'tvInquiryPatient'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDrugsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail at the check above.
    this.target = null;

    target.tvClinicalDiagnosis = null;
    target.tvSuggestionTitle = null;
    target.tvDiagnosisTitle = null;
    target.rvDrugsList = null;
    target.tvSubmit = null;
    target.ll = null;
    target.tvTime = null;
    target.tv_state = null;
    target.tv_patient_name = null;
    target.tvInquiryPatient = null;
    target.tvRelation = null;
  }
}
