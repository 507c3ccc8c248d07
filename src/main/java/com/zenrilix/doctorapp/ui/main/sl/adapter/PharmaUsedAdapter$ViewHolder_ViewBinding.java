/*
 * Fills the five view fields of a PharmaUsedAdapter.ViewHolder from its item view by id. It throws
 * if a view is missing or has the wrong type. unbind clears those fields, and calling it a second
 * time throws IllegalStateException.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class PharmaUsedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PharmaUsedAdapter.ViewHolder target;

  /**
   * Each lookup names its target field in the message, so a layout missing an id fails at bind
   * time with that field's name.
   */
  public PharmaUsedAdapter$ViewHolder_ViewBinding(PharmaUsedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPrescriptioName = Utils.findRequiredViewAsType(source, R.id.tv_used_num, "field 'tvPrescriptioName'", TextView.class);
    target.tvClinicalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_clinicalDiagnosis, "field 'tvClinicalDiagnosis'", TextView.class);
    target.rvDrugsList = Utils.findRequiredViewAsType(source, R.id.rv_drugs_list, "field 'rvDrugsList'", RecyclerView.class);
    target.itemelete = Utils.findRequiredViewAsType(source, R.id.item_tv_delete, "field 'itemelete'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  /**
   * Setting target to null first is what makes a repeated call fail on the null check.
   */
  @Override
  public void unbind() {
    PharmaUsedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrescriptioName = null;
    target.tvClinicalDiagnosis = null;
    target.rvDrugsList = null;
    target.itemelete = null;
    target.ll = null;
  }
}
