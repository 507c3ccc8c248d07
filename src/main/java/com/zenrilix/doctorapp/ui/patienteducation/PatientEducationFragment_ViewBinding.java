/*
 * Connects PatientEducationFragment's seventeen view fields to views in the inflated layout and
 * later detaches them. The constructor looks each id up under source and casts it to the field's
 * type; findRequiredViewAsType throws if a view is missing or has another type, naming the quoted
 * field in the message. Field names follow the code, not the ids, so bar_left_text is filled from
 * nav_left_text. unbind drops the stored target first and then nulls the same seventeen fields, so
 * calling it twice throws IllegalStateException.
 */
package com.zenrilix.doctorapp.ui.patienteducation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MoneyView;

public class PatientEducationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding already undone.
   */
  private PatientEducationFragment target;

  public PatientEducationFragment_ViewBinding(PatientEducationFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    // Field and id names differ here, so renaming either one means keeping this line in step.
    target.bar_left_text = Utils.findRequiredViewAsType(source, R.id.nav_left_text, "field 'bar_left_text'", TextView.class);
    target.ivCursor = Utils.findRequiredViewAsType(source, R.id.iv_cursor, "field 'ivCursor'", ImageView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.navRightTextButton = Utils.findRequiredViewAsType(source, R.id.nav_right_text_button, "field 'navRightTextButton'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivMyDrugsList = Utils.findRequiredViewAsType(source, R.id.iv_my_drugs_list, "field 'ivMyDrugsList'", ImageView.class);
    target.tvMyDrugsNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_drugs_number, "field 'tvMyDrugsNumber'", TextView.class);
    // Bound as MoneyView, so the layout element with this id must be that view type or a subclass.
    target.mvTotalPrice = Utils.findRequiredViewAsType(source, R.id.mv_total_price, "field 'mvTotalPrice'", MoneyView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientEducationFragment target = this.target;
    // Reading target into a local first lets the check and the clearing below work on one value
    // after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.bar_left_text = null;
    target.ivCursor = null;
    target.centerTitle = null;
    target.navRightTextButton = null;
    target.toolbar = null;
    target.llClear = null;
    target.tvCancle = null;
    target.llSearch = null;
    target.ivMyDrugsList = null;
    target.tvMyDrugsNumber = null;
    target.mvTotalPrice = null;
    target.llSubmit = null;
    target.llBottomPrice = null;
  }
}
