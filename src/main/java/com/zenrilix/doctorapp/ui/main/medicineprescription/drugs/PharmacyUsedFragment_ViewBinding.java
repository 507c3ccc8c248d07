/*
 * Connects PharmacyUsedFragment's view fields to its inflated layout and sends three text views'
 * clicks to the fragment's onClick. Some views are looked up as optional, so their fields become
 * null when the layout lacks them. tvInStock, tv_insurance_drug and tv_match_chronic are required,
 * and each gets a click listener. The views holding those listeners are kept in fields so unbind
 * can detach the listeners after nulling the fragment fields.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PharmacyUsedFragment_ViewBinding implements Unbinder {
  private PharmacyUsedFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other two view fields below
   * serve the same purpose.
   */
  private View tvInStockView;

  private View tvInsuranceDrugView;

  private View tvMatchChronicView;

  public PharmacyUsedFragment_ViewBinding(final PharmacyUsedFragment target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the layout has no such id, so the fragment
    // must check these fields for null before using them.
    target.mPullToRefreshView = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findOptionalViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_no_data_info = Utils.findOptionalViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    // Required because a click handler is attached; a layout without this id fails the binding
    // here.
    view = Utils.findRequiredView(source, R.id.tvInStock, "method 'onClick'");
    // The same view object serves as both the field and the click source, cast to TextView.
    target.tvInStock = Utils.castView(view, R.id.tvInStock, "field 'tvInStock'", TextView.class);
    tvInStockView = view;
    // DebouncingOnClickListener drops quick repeat clicks before calling doClick, so only one
    // passes through to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insurance_drug, "method 'onClick'");
    target.tv_insurance_drug = Utils.castView(view, R.id.tv_insurance_drug, "field 'tv_insurance_drug'", TextView.class);
    tvInsuranceDrugView = view;
    // Same debounced click routing as tvInStock; the fragment tells the views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match_chronic, "method 'onClick'");
    target.tv_match_chronic = Utils.castView(view, R.id.tv_match_chronic, "field 'tv_match_chronic'", TextView.class);
    tvMatchChronicView = view;
    // Third view sent to the same onClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    // The edit text and its tip are optional and have no click handler bound here.
    target.tvEdit = Utils.findOptionalViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvEditTip = Utils.findOptionalViewAsType(source, R.id.tvEditTip, "field 'tvEditTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PharmacyUsedFragment target = this.target;
    // Blocks a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first; the views stored in this class stay reachable for the
    // listener cleanup below.
    target.mPullToRefreshView = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.ll_no_data_info = null;
    target.scrollView = null;
    target.tvInStock = null;
    target.tv_insurance_drug = null;
    target.tv_match_chronic = null;
    target.tvEdit = null;
    target.tvEditTip = null;

    // Removes each click listener so the detached views no longer refer back to the fragment, then
    // drops the view reference.
    tvInStockView.setOnClickListener(null);
    tvInStockView = null;
    tvInsuranceDrugView.setOnClickListener(null);
    tvInsuranceDrugView = null;
    tvMatchChronicView.setOnClickListener(null);
    tvMatchChronicView = null;
  }
}
