/*
 * Binds a pharmacy drug-list fragment's fields to views found under a given root: the refresh
 * layout, the list, the empty-state containers and three text views, each looked up by id and
 * checked for type. The three text views also get ButterKnife debouncing click listeners. Each
 * listener forwards to the fragment's onClick with the tapped view, so the fragment tells them
 * apart by id. The binding holds the fragment and those three views until unbind, which may run
 * once; after it every bound field is null and the listeners are removed.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PharmacyAllFragment_ViewBinding implements Unbinder {
  private PharmacyAllFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * next two fields.
   */
  private View view7f090a35;

  private View view7f0909ed;

  private View view7f0909f8;

  public PharmacyAllFragment_ViewBinding(final PharmacyAllFragment target, View source) {
    this.target = target;

    View view;
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_no_data_info = Utils.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    // findRequiredView throws if the id is not found under source; the description string names
    // both the field and the onClick method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    view7f090a35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insurance_drug, "field 'tv_insurance_drug' and method 'onClick'");
    target.tv_insurance_drug = Utils.castView(view, R.id.tv_insurance_drug, "field 'tv_insurance_drug'", TextView.class);
    view7f0909ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match_chronic, "field 'tv_match_chronic' and method 'onClick'");
    target.tv_match_chronic = Utils.castView(view, R.id.tv_match_chronic, "field 'tv_match_chronic'", TextView.class);
    view7f0909f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PharmacyAllFragment target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshView = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.ll_no_data_info = null;
    target.scrollView = null;
    target.tv_select = null;
    target.tv_insurance_drug = null;
    target.tv_match_chronic = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the fragment, reachable after unbind.
    view7f090a35.setOnClickListener(null);
    view7f090a35 = null;
    view7f0909ed.setOnClickListener(null);
    view7f0909ed = null;
    view7f0909f8.setOnClickListener(null);
    view7f0909f8 = null;
  }
}
