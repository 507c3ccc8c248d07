/*
 * Butter Knife style binding for PreDrugDetailAdapter.ViewHolder. It looks up the five required
 * views of a drug detail row, throws if one is missing, and nulls them again on a single allowed
 * unbind.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class PreDrugDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreDrugDetailAdapter.ViewHolder target;

  public PreDrugDetailAdapter$ViewHolder_ViewBinding(PreDrugDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvDrugsNumber = Utils.findRequiredViewAsType(source, R.id.tv_drugs_number, "field 'tvDrugsNumber'", TextView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
    // viewLine is a plain View, so it uses findRequiredView with no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
  }

  @Override
  public void unbind() {
    PreDrugDetailAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrugName = null;
    target.tvDrugsNumber = null;
    target.tvUsage = null;
    target.viewLine = null;
    target.tv_bz = null;
  }
}
