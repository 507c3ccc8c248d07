/*
 * Binds the five views of one used-prescription row into its holder's fields from the inflated row
 * view, and unbind nulls them again so the holder no longer references the views.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class UsedDrugsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
   */
  private UsedDrugsListAdapter.ViewHolder target;

  public UsedDrugsListAdapter$ViewHolder_ViewBinding(UsedDrugsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type, so a
    // mismatched layout fails here when the holder is created.
    target.tvPrescriptioName = Utils.findRequiredViewAsType(source, R.id.tv_prescriptioName, "field 'tvPrescriptioName'", TextView.class);
    target.tvClinicalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_clinicalDiagnosis, "field 'tvClinicalDiagnosis'", TextView.class);
    target.rvDrugsList = Utils.findRequiredViewAsType(source, R.id.rv_drugs_list, "field 'rvDrugsList'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UsedDrugsListAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrescriptioName = null;
    target.tvClinicalDiagnosis = null;
    target.rvDrugsList = null;
    target.tvSubmit = null;
    target.ll = null;
  }
}
