/*
 * Connects PatientEducationSlFragment's view fields to the views in a given layout and later
 * clears them. The constructor looks up each view by its id, checks its type, and stores it in the
 * matching field. unbind sets the same fields back to null, so the fragment no longer holds its
 * old views, and it may be called only once.
 */
package com.zenrilix.doctorapp.ui.patienteducation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientEducationSlFragment_ViewBinding implements Unbinder {
  private PatientEducationSlFragment target;

  public PatientEducationSlFragment_ViewBinding(PatientEducationSlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing from source or has a
    // different type, naming the field in the message.
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    target.ivClound = Utils.findRequiredViewAsType(source, R.id.iv_clound, "field 'ivClound'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.ivCloundNoData = Utils.findRequiredViewAsType(source, R.id.iv_clound_no_data, "field 'ivCloundNoData'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_no_data_info = Utils.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientEducationSlFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshView = null;
    target.ivClound = null;
    target.recyclerView = null;
    target.ivCloundNoData = null;
    target.llNoData = null;
    target.ll_no_data_info = null;
    target.scrollView = null;
  }
}
