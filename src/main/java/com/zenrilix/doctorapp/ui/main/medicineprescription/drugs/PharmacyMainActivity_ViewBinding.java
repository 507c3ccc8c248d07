/*
 * Binds the drug-picking activity's twelve fields to views under a root view, each looked up by id
 * and checked for type; a missing view or one of the wrong type makes the lookup throw. The
 * one-argument constructor uses the activity window's decor view as that root. No click listeners
 * are set here, so unbind only has to clear the fields, and it may run just once.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrilix.doctorapp.R;

public class PharmacyMainActivity_ViewBinding implements Unbinder {
  private PharmacyMainActivity target;

  public PharmacyMainActivity_ViewBinding(PharmacyMainActivity target) {
    // The decor view is the window's root, so every view in the content layout can be found under
    // it; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacyMainActivity_ViewBinding(PharmacyMainActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivMyDrugsList = Utils.findRequiredViewAsType(source, R.id.iv_my_drugs_list, "field 'ivMyDrugsList'", ImageView.class);
    target.tvMyDrugsNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_drugs_number, "field 'tvMyDrugsNumber'", TextView.class);
    target.mvTotalPrice = Utils.findRequiredViewAsType(source, R.id.mv_total_price, "field 'mvTotalPrice'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    target.ll_search_pharmcy = Utils.findRequiredViewAsType(source, R.id.ll_search_pharmcy, "field 'll_search_pharmcy'", LinearLayout.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_inventory_shortage_tips = Utils.findRequiredViewAsType(source, R.id.ll_inventory_shortage_tips, "field 'll_inventory_shortage_tips'", LinearLayout.class);
    target.tv_stock_enough_tips = Utils.findRequiredViewAsType(source, R.id.tv_stock_enough_tips, "field 'tv_stock_enough_tips'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PharmacyMainActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released even while the activity object is
    // still referenced.
    target.viewpager = null;
    target.tabLayout = null;
    target.llSearch = null;
    target.ivMyDrugsList = null;
    target.tvMyDrugsNumber = null;
    target.mvTotalPrice = null;
    target.llBottomPrice = null;
    target.ll_search_pharmcy = null;
    target.ll_left = null;
    target.ll_inventory_shortage_tips = null;
    target.tv_stock_enough_tips = null;
    target.llSubmit = null;
  }
}
