/*
 * Binds the fragment's views from the inflated layout to its fields and connects both cloud image
 * views to the fragment's onClick. The constructor looks up each view by id and fails at once if a
 * required view is missing or has the wrong type. unbind clears those fields and the two click
 * listeners, and it can run only once.
 */
package com.zenrilix.doctorapp.ui.patienteducation.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchPatientEducationSlFragment_ViewBinding implements Unbinder {
  private SearchPatientEducationSlFragment target;

  /**
   * These two views are kept so unbind can remove their click listeners.
   */
  private View ivCloundView;
  private View ivCloundNoDataView;

  public SearchPatientEducationSlFragment_ViewBinding(
      final SearchPatientEducationSlFragment target, View source) {
    this.target = target;

    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clound, "field 'ivClound' and method 'onClick'");
    target.ivClound = Utils.castView(view, R.id.iv_clound, "field 'ivClound'", ImageView.class);
    ivCloundView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clound_no_data, "field 'ivCloundNoData' and method 'onClick'");
    target.ivCloundNoData = Utils.castView(view, R.id.iv_clound_no_data, "field 'ivCloundNoData'", ImageView.class);
    ivCloundNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_no_data_info = Utils.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchPatientEducationSlFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshView = null;
    target.ivClound = null;
    target.recyclerView = null;
    target.ivCloundNoData = null;
    target.llNoData = null;
    target.ll_no_data_info = null;
    target.scrollView = null;

    // Removing the listeners stops them from calling back into the fragment after the bindings are
    // cleared.
    ivCloundView.setOnClickListener(null);
    ivCloundView = null;
    ivCloundNoDataView.setOnClickListener(null);
    ivCloundNoDataView = null;
  }
}
