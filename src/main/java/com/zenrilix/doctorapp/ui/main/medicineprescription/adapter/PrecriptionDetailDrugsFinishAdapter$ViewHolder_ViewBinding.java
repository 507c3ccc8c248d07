/*
 * Binds the four text views of the finished-prescription row holder to the views with matching ids
 * in the inflated row, and clears them on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name, so the class name must match it exactly.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class PrecriptionDetailDrugsFinishAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrecriptionDetailDrugsFinishAdapter.ViewHolder target;

  @UiThread
  public PrecriptionDetailDrugsFinishAdapter$ViewHolder_ViewBinding(
      PrecriptionDetailDrugsFinishAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time with an exception naming the field if the row layout lacks
    // that id or the view is not a TextView.
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
    target.tv_drugs_number = Utils.findRequiredViewAsType(source, R.id.tv_drugs_number, "field 'tv_drugs_number'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
  }

  @Override
  public void unbind() {
    PrecriptionDetailDrugsFinishAdapter.ViewHolder target = this.target;
    // Unbind works once. A second call finds the target already nulled and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrugName = null;
    target.tvUsage = null;
    target.tv_drugs_number = null;
    target.tv_bz = null;
  }
}
