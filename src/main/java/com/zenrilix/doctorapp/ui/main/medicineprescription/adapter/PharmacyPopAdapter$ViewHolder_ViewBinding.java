/*
 * Butter Knife style view binding for PharmacyPopAdapter.ViewHolder. The constructor looks up each
 * required child view in the row view and stores it in the holder's fields. unbind() later nulls
 * those fields out. Each instance binds one holder, and unbind can run only once.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MoneyViewForPrecrition;

public class PharmacyPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private PharmacyPopAdapter.ViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType with the view id, a field description and the expected
   * class. A missing or wrongly typed view in item_pharmacy therefore fails here, when the row is
   * created, and not later when it is bound.
   */
  public PharmacyPopAdapter$ViewHolder_ViewBinding(PharmacyPopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mv_compony_price = Utils.findRequiredViewAsType(source, R.id.mv_compony_price, "field 'mv_compony_price'", MoneyViewForPrecrition.class);
    target.iv_drugs_reduce = Utils.findRequiredViewAsType(source, R.id.iv_drugs_reduce, "field 'iv_drugs_reduce'", ImageView.class);
    target.iv_drugs_add = Utils.findRequiredViewAsType(source, R.id.iv_drugs_add, "field 'iv_drugs_add'", ImageView.class);
    target.tv_drugs_number = Utils.findRequiredViewAsType(source, R.id.tv_drugs_number, "field 'tv_drugs_number'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll_drugs_reduce = Utils.findRequiredViewAsType(source, R.id.ll_drugs_reduce, "field 'll_drugs_reduce'", LinearLayout.class);
    target.ll_drugs_add = Utils.findRequiredViewAsType(source, R.id.ll_drugs_add, "field 'll_drugs_add'", LinearLayout.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_name_info = Utils.findRequiredViewAsType(source, R.id.tv_name_info, "field 'tv_name_info'", TextView.class);
    target.tv_has = Utils.findRequiredViewAsType(source, R.id.tv_has, "field 'tv_has'", TextView.class);
    target.iv_inventory_shortage = Utils.findRequiredViewAsType(source, R.id.iv_inventory_shortage, "field 'iv_inventory_shortage'", ImageView.class);
  }

  /**
   * Clears every view reference assigned in the constructor so the holder stops pointing at the
   * row views.
   */
  @Override
  public void unbind() {
    PharmacyPopAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is cleared after this reference is dropped, so the fields can still be nulled
    // below.
    this.target = null;

    target.iv_img = null;
    target.tv_number = null;
    target.tv_name = null;
    target.mv_compony_price = null;
    target.iv_drugs_reduce = null;
    target.iv_drugs_add = null;
    target.tv_drugs_number = null;
    target.ll = null;
    target.ll_drugs_reduce = null;
    target.ll_drugs_add = null;
    target.tv_index = null;
    target.tv_name_info = null;
    target.tv_has = null;
    target.iv_inventory_shortage = null;
  }
}
