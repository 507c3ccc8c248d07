/*
 * Wires each view field of a CloudAdapter.ViewHolder to its child view inside one row layout, and
 * later clears those fields. The constructor looks up every id under the source view through
 * ButterKnife's Utils and stores the result straight into the holder. unbind nulls the same fields
 * in the same order. It works only once per instance: a second call throws.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class CloudAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private CloudAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is not found under source, and the third argument names the field
   * in that error. The AsType variant also casts the view to the given class, so a layout whose
   * view has a different type fails here rather than later.
   */
  public CloudAdapter$ViewHolder_ViewBinding(CloudAdapter.ViewHolder target, View source) {
    this.target = target;

    // line is kept as a plain View, so it needs no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_has = Utils.findRequiredViewAsType(source, R.id.tv_has, "field 'tv_has'", TextView.class);
    target.mv_price = Utils.findRequiredViewAsType(source, R.id.mv_price, "field 'mv_price'", TextView.class);
    target.mv_compony_price = Utils.findRequiredViewAsType(source, R.id.mv_compony_price, "field 'mv_compony_price'", TextView.class);
    target.mv_right_price = Utils.findRequiredViewAsType(source, R.id.mv_right_price, "field 'mv_right_price'", TextView.class);
    target.tv_cyy_button = Utils.findRequiredViewAsType(source, R.id.tv_cyy_button, "field 'tv_cyy_button'", TextView.class);
    target.tv_change_price = Utils.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tv_change_price'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.ll_change_price = Utils.findRequiredViewAsType(source, R.id.ll_change_price, "field 'll_change_price'", LinearLayout.class);
    target.ll_compony_price = Utils.findRequiredViewAsType(source, R.id.ll_compony_price, "field 'll_compony_price'", LinearLayout.class);
    target.ll_et_price = Utils.findRequiredViewAsType(source, R.id.ll_et_price, "field 'll_et_price'", LinearLayout.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tv_info_tips = Utils.findRequiredViewAsType(source, R.id.tv_info_tips, "field 'tv_info_tips'", TextView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
    target.ivAddArrow = Utils.findRequiredViewAsType(source, R.id.ivAddArrow, "field 'ivAddArrow'", ImageView.class);
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tvFlag2, "field 'tvFlag2'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
  }

  /**
   * The target is copied to a local and the field is cleared before anything else. Because of
   * that, a repeated call hits the null check and throws.
   */
  @Override
  public void unbind() {
    CloudAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference set in the constructor so the holder no longer keeps the row's views.
    target.line = null;
    target.iv_img = null;
    target.tv_number = null;
    target.tv_name = null;
    target.tv_has = null;
    target.mv_price = null;
    target.mv_compony_price = null;
    target.mv_right_price = null;
    target.tv_cyy_button = null;
    target.tv_change_price = null;
    target.ll_item = null;
    target.ll_change_price = null;
    target.ll_compony_price = null;
    target.ll_et_price = null;
    target.et_price = null;
    target.tv_center = null;
    target.tv_info_tips = null;
    target.tv_index = null;
    target.iv_recommend = null;
    target.ivAddArrow = null;
    target.tvFlag2 = null;
    target.tvRemind = null;
  }
}
