/*
 * Finds each view the fragment needs by its layout id, casts it to the field's type and stores it
 * in the fragment, then clears those fields again on unbind.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryDrugsListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set; it is nulled on unbind so that a second unbind is detected.
   */
  private HistoryDrugsListFragment target;

  public HistoryDrugsListFragment_ViewBinding(HistoryDrugsListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type makes it fail, and the quoted
    // field name is used in the error message.
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.ivCloundNoData = Utils.findRequiredViewAsType(source, R.id.iv_clound_no_data, "field 'ivCloundNoData'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tv_no_date = Utils.findRequiredViewAsType(source, R.id.tv_no_date, "field 'tv_no_date'", TextView.class);
    target.ll_no_data_info = Utils.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    target.ll_confirm = Utils.findRequiredViewAsType(source, R.id.ll_floating_confirm, "field 'll_confirm'", LinearLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDrugsListFragment target = this.target;
    // A second call finds target null and throws, so unbind runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views.
    target.mPullToRefreshView = null;
    target.recyclerView = null;
    target.ivCloundNoData = null;
    target.llNoData = null;
    target.ll_info = null;
    target.tv_no_date = null;
    target.ll_no_data_info = null;
    target.scrollView = null;
    target.ll_confirm = null;
    target.tv_confirm = null;
  }
}
