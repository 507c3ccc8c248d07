/*
 * Binds each view field of the drug-row ViewHolder to its view in the row layout, and clears those
 * fields again on unbind. The constructor looks up each id in the source view and casts the result
 * to the field's declared type. If an id is missing or the view has another type, Utils fails with
 * the quoted field description. The first unbind drops the stored holder before nulling its
 * fields, so a second call on the same binding throws IllegalStateException.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class WesternDrugsInPreEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private WesternDrugsInPreEditAdapter.ViewHolder target;

  @UiThread
  public WesternDrugsInPreEditAdapter$ViewHolder_ViewBinding(WesternDrugsInPreEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field is typed TextView even though its id starts with iv. The cast is checked against
    // TextView, so the view under iv_stock_not_enough must be a TextView or a subclass, or the
    // lookup throws and names 'tv_stock_not_enough'.
    target.tv_stock_not_enough = Utils.findRequiredViewAsType(source, R.id.iv_stock_not_enough, "field 'tv_stock_not_enough'", TextView.class);
    target.tv_sku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tv_sku'", TextView.class);
    target.tvDrugsName = Utils.findRequiredViewAsType(source, R.id.tv_drugs_name, "field 'tvDrugsName'", TextView.class);
    target.tvChronicNames = Utils.findRequiredViewAsType(source, R.id.tv_chronic_names, "field 'tvChronicNames'", TextView.class);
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
    // This is a plain lookup with no cast, because view_line is declared as a bare View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_drugs_days = Utils.findRequiredViewAsType(source, R.id.tv_drugs_days, "field 'tv_drugs_days'", TextView.class);
    target.ll_consumption_number = Utils.findRequiredViewAsType(source, R.id.ll_consumption_number, "field 'll_consumption_number'", LinearLayout.class);
    target.tvAppropriate = Utils.findRequiredViewAsType(source, R.id.tvAppropriate, "field 'tvAppropriate'", TextView.class);
    target.tvDrugInfo = Utils.findRequiredViewAsType(source, R.id.tvDrugInfo, "field 'tvDrugInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the stored reference is cleared before any field is
    // nulled. A second unbind therefore finds null and throws rather than silently repeating the
    // work.
    WesternDrugsInPreEditAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_stock_not_enough = null;
    target.tv_sku = null;
    target.tvDrugsName = null;
    target.tvChronicNames = null;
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
    target.ll_consumption_number = null;
    target.tvAppropriate = null;
    target.tvDrugInfo = null;
  }
}
