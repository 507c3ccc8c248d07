/*
 * Binds the eight view fields of a PresHistoryAdapter.ViewHolder to the views with matching ids
 * inside one inflated row, and clears them again on unbind. The constructor fills every field from
 * the row view, and unbind nulls each one so the holder stops referencing views.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class PresHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PresHistoryAdapter.ViewHolder target;

  public PresHistoryAdapter$ViewHolder_ViewBinding(PresHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; ButterKnife throws if
    // the view is absent or of another type, naming the field from the description string.
    target.tvClinicalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_clinicalDiagnosis, "field 'tvClinicalDiagnosis'", TextView.class);
    target.rvDrugsList = Utils.findRequiredViewAsType(source, R.id.rv_drugs_list, "field 'rvDrugsList'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
  }

  @Override
  public void unbind() {
    PresHistoryAdapter.ViewHolder target = this.target;
    // unbind works once: the first call clears target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClinicalDiagnosis = null;
    target.rvDrugsList = null;
    target.tvSubmit = null;
    target.ll = null;
    target.tvTime = null;
    target.tv_patient_name = null;
    target.tv_state = null;
    target.tv_look = null;
  }
}
