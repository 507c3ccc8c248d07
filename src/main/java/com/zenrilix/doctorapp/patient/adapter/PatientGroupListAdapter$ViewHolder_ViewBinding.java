/*
 * Fills the four view fields of a PatientGroupListAdapter row holder from the row's view and
 * clears them on unbind, which throws if it runs twice.
 */
package com.zenrilix.doctorapp.patient.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class PatientGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatientGroupListAdapter.ViewHolder target;

  public PatientGroupListAdapter$ViewHolder_ViewBinding(PatientGroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_group_total = Utils.findRequiredViewAsType(source, R.id.tv_group_total, "field 'tv_group_total'", TextView.class);
    target.cl_item_patient_group = Utils.findRequiredViewAsType(source, R.id.cl_item_patient_group, "field 'cl_item_patient_group'", ConstraintLayout.class);
    // line is bound as a plain View with no cast, so a view of any type with this id fits.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    PatientGroupListAdapter.ViewHolder target = this.target;
    // Catches a repeated unbind, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_group_name = null;
    target.tv_group_total = null;
    target.cl_item_patient_group = null;
    target.line = null;
  }
}
