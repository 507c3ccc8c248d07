/*
 * Looks up each view of a pharmacy drug row by its resource id in the given root view and stores
 * it in the matching field of the adapter's row holder, using ButterKnife's internal lookup
 * helpers. The constructor does every lookup up front, so a row layout missing any of these ids
 * fails while binding instead of later on use. unbind() reverses the work by clearing every field,
 * and it can run only once per binding.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

/**
 * Pairs with PharmacyAdapter.ViewHolder, whose constructor calls ButterKnife.bind, and that call
 * reaches this binding.
 */
public class PharmacyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(). A null value marks the bindings as already cleared.
   */
  private PharmacyAdapter.ViewHolder target;

  public PharmacyAdapter$ViewHolder_ViewBinding(PharmacyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. The quoted text names the field in the error raised when the id is
    // absent or the view has another type.
    target.tv_chronic_names = Utils.findRequiredViewAsType(source, R.id.tv_chronic_names, "field 'tv_chronic_names'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.mv_compony_price = Utils.findRequiredViewAsType(source, R.id.mv_compony_price, "field 'mv_compony_price'", TextView.class);
    target.iv_drugs_reduce = Utils.findRequiredViewAsType(source, R.id.iv_drugs_reduce, "field 'iv_drugs_reduce'", ImageView.class);
    target.iv_drugs_add = Utils.findRequiredViewAsType(source, R.id.iv_drugs_add, "field 'iv_drugs_add'", ImageView.class);
    target.tv_drugs_number = Utils.findRequiredViewAsType(source, R.id.tv_drugs_number, "field 'tv_drugs_number'", TextView.class);
    // view_line and view are declared as plain View, so they use the untyped lookup with no cast.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_name_info = Utils.findRequiredViewAsType(source, R.id.tv_name_info, "field 'tv_name_info'", TextView.class);
    target.tv_has = Utils.findRequiredViewAsType(source, R.id.tv_has, "field 'tv_has'", TextView.class);
    target.tvInventoryShortage = Utils.findRequiredViewAsType(source, R.id.tvInventoryShortage, "field 'tvInventoryShortage'", TextView.class);
    target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
    target.tvRx = Utils.findRequiredViewAsType(source, R.id.tvRx, "field 'tvRx'", TextView.class);
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tvFlag2, "field 'tvFlag2'", TextView.class);
    target.llDrugsNumber = Utils.findRequiredViewAsType(source, R.id.llDrugsNumber, "field 'llDrugsNumber'", LinearLayout.class);
    target.tvFindReplace = Utils.findRequiredViewAsType(source, R.id.tvFindReplace, "field 'tvFindReplace'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PharmacyAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of silently doing nothing. The target is read into a local
    // and the field nulled before the holder's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the holder no longer keeps references to the row's views.
    target.tv_chronic_names = null;
    target.iv_img = null;
    target.tv_number = null;
    target.tv_name = null;
    target.tv_index = null;
    target.mv_compony_price = null;
    target.iv_drugs_reduce = null;
    target.iv_drugs_add = null;
    target.tv_drugs_number = null;
    target.view_line = null;
    target.ll = null;
    target.tv_name_info = null;
    target.tv_has = null;
    target.tvInventoryShortage = null;
    target.iv_recommend = null;
    target.tvRx = null;
    target.tvFlag2 = null;
    target.llDrugsNumber = null;
    target.tvFindReplace = null;
    target.view = null;
  }
}
