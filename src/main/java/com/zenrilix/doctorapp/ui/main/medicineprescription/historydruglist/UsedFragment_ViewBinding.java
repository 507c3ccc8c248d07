/*
 * Binds the fragment's refresh layout, recycler view, empty-state view and content container from
 * its root view, and unbind nulls them so the fragment no longer references those views.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UsedFragment_ViewBinding implements Unbinder {
  private UsedFragment target;

  public UsedFragment_ViewBinding(UsedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.ll_no_data_info = Utils.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UsedFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshView = null;
    target.recyclerView = null;
    target.ll_no_data_info = null;
    target.scrollView = null;
  }
}
