/*
 * Connects HistoryDrugsListFragment's annotated fields to views in the inflated layout and routes
 * clicks on the two cloud images to its onClick. The constructor looks up each view by id and
 * assigns it to the fragment; unbind clears those fields and the click listeners. unbind can run
 * once per binding, and a second call throws IllegalStateException.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryDrugsListFragment_ViewBinding implements Unbinder {
  private HistoryDrugsListFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View ivCloundView;

  private View ivCloundNoDataView;

  public HistoryDrugsListFragment_ViewBinding(final HistoryDrugsListFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws IllegalStateException when the id is missing, and the
    // quoted field name is used in that error message.
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clound, "field 'ivClound' and method 'onClick'");
    target.ivClound = Utils.castView(view, R.id.iv_clound, "field 'ivClound'", ImageView.class);
    ivCloundView = view;
    // A debouncing listener ignores further clicks until the main loop re-enables it, so a double
    // tap calls onClick once.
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
    HistoryDrugsListFragment target = this.target;
    // target is set to null on the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshView = null;
    target.ivClound = null;
    target.recyclerView = null;
    target.ivCloundNoData = null;
    target.llNoData = null;
    target.ll_no_data_info = null;
    target.scrollView = null;

    // Removing the listeners stops the old views from calling back into the fragment after
    // unbinding.
    ivCloundView.setOnClickListener(null);
    ivCloundView = null;
    ivCloundNoDataView.setOnClickListener(null);
    ivCloundNoDataView = null;
  }
}
