/*
 * Fills the view fields of a YhqItemListAdapter.ViewHolder by looking up each ID in an item view,
 * and clears them again on unbind. The constructor does every lookup at once, so a layout missing
 * any of the ten IDs, or holding a view of another type, fails there. After that, unbind can run
 * once, and a second call throws IllegalStateException.
 */
package com.zenrilix.doctorapp.im.helper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.CustomTextView;

public class YhqItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same holder; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private YhqItemListAdapter.ViewHolder target;

  public YhqItemListAdapter$ViewHolder_ViewBinding(YhqItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the ID and casts the view to the given class; the quoted
    // field name goes into the error raised when either step fails.
    target.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the view fields, so a repeated call finds null and throws instead
    // of clearing again.
    YhqItemListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_free = null;
    target.ll_money = null;
    target.ll_bg = null;
    target.tv_money = null;
    target.tv_type = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_send = null;
    target.tv_time2 = null;
    target.tv_coupon_num = null;
  }
}
