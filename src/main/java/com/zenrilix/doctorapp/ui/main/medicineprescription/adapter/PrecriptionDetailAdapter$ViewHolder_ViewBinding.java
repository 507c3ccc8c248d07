/*
 * Looks up each view of a prescription-row layout by its resource id and stores it in the matching
 * field of PrecriptionDetailAdapter.ViewHolder, then clears those fields again on request. The
 * constructor does all the lookups at once against the row's root view. unbind drops the holder
 * reference first and then sets every field back to null. The two calls must come in that order,
 * and unbind may run only once per binding object.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class PrecriptionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; a null value marks the binding as already cleared.
   */
  private PrecriptionDetailAdapter.ViewHolder target;

  @UiThread
  public PrecriptionDetailAdapter$ViewHolder_ViewBinding(PrecriptionDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type, so a layout change shows up when the row is built rather than at
    // first use.
    target.iv_stock_not_enough = Utils.findRequiredViewAsType(source, R.id.iv_stock_not_enough, "field 'iv_stock_not_enough'", ImageView.class);
    target.tv_sku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tv_sku'", TextView.class);
    target.tvDrugsName = Utils.findRequiredViewAsType(source, R.id.tv_drugs_name, "field 'tvDrugsName'", TextView.class);
    target.tvDeleteDrugs = Utils.findRequiredViewAsType(source, R.id.tv_delete_drugs, "field 'tvDeleteDrugs'", TextView.class);
    target.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
    target.tvConsumptionUnit = Utils.findRequiredViewAsType(source, R.id.tv_consumption_unit, "field 'tvConsumptionUnit'", TextView.class);
    target.ivConsumptionReduce = Utils.findRequiredViewAsType(source, R.id.iv_consumption_reduce, "field 'ivConsumptionReduce'", ImageView.class);
    target.etConsumptionNumber = Utils.findRequiredViewAsType(source, R.id.et_consumption_number, "field 'etConsumptionNumber'", EditText.class);
    target.ivConsumptionAdd = Utils.findRequiredViewAsType(source, R.id.iv_consumption_add, "field 'ivConsumptionAdd'", ImageView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.ivDrugsReduce = Utils.findRequiredViewAsType(source, R.id.iv_drugs_reduce, "field 'ivDrugsReduce'", ImageView.class);
    target.tvDrugsNumber = Utils.findRequiredViewAsType(source, R.id.tv_drugs_number, "field 'tvDrugsNumber'", TextView.class);
    target.ivDrugsAdd = Utils.findRequiredViewAsType(source, R.id.iv_drugs_add, "field 'ivDrugsAdd'", ImageView.class);
    // view_line is fetched as a plain View, so no type check is done for it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_drugs_days = Utils.findRequiredViewAsType(source, R.id.tv_drugs_days, "field 'tv_drugs_days'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrecriptionDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_stock_not_enough = null;
    target.tv_sku = null;
    target.tvDrugsName = null;
    target.tvDeleteDrugs = null;
    target.tvConsumption = null;
    target.tvConsumptionUnit = null;
    target.ivConsumptionReduce = null;
    target.etConsumptionNumber = null;
    target.ivConsumptionAdd = null;
    target.tvUsage = null;
    target.etRemarks = null;
    target.ivDrugsReduce = null;
    target.tvDrugsNumber = null;
    target.ivDrugsAdd = null;
    target.view_line = null;
    target.tv_drugs_days = null;
  }
}
