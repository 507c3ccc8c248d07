package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MoneyView;

/**
 * Binding class for ButterKnife: it looks up each ViewHolder field from the inflated row
 * (item_clound_sl) and clears them again on unbind.
 */
public class CloundPharmacySlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CloundPharmacySlAdapter.ViewHolder target;

  public CloundPharmacySlAdapter$ViewHolder_ViewBinding(CloundPharmacySlAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is not the declared
    // widget class, naming the field in the message.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_has = Utils.findRequiredViewAsType(source, R.id.tv_has, "field 'tv_has'", TextView.class);
    target.mv_compony_price = Utils.findRequiredViewAsType(source, R.id.mv_compony_price, "field 'mv_compony_price'", MoneyView.class);
    target.mv_has_price = Utils.findRequiredViewAsType(source, R.id.mv_has_price, "field 'mv_has_price'", MoneyView.class);
    target.mv_left_price = Utils.findRequiredViewAsType(source, R.id.mv_left_price, "field 'mv_left_price'", MoneyView.class);
    target.mv_right_price = Utils.findRequiredViewAsType(source, R.id.mv_right_price, "field 'mv_right_price'", MoneyView.class);
    target.tv_cyy_button = Utils.findRequiredViewAsType(source, R.id.tv_cyy_button, "field 'tv_cyy_button'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_add_clound = Utils.findRequiredViewAsType(source, R.id.tv_add_clound, "field 'tv_add_clound'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll_change_price = Utils.findRequiredViewAsType(source, R.id.ll_change_price, "field 'll_change_price'", LinearLayout.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once: target is cleared first, so a second call throws
    // IllegalStateException.
    CloundPharmacySlAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_number = null;
    target.tv_name = null;
    target.tv_has = null;
    target.mv_compony_price = null;
    target.mv_has_price = null;
    target.mv_left_price = null;
    target.mv_right_price = null;
    target.tv_cyy_button = null;
    target.tv_tips = null;
    target.tv_add_clound = null;
    target.ll = null;
    target.ll_change_price = null;
    target.et_price = null;
    target.tv_center = null;
  }
}
