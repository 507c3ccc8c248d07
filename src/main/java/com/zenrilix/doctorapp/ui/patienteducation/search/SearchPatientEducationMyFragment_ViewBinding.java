/*
 * Connects the fragment's annotated view fields and its click handler to views in the inflated
 * layout, and undoes that wiring in unbind. Each lookup is a required ButterKnife lookup, so a
 * layout missing one of these ids fails at bind time instead of leaving a null field. The three
 * clickable views get debouncing listeners that forward to target.onClick and are kept in fields
 * so unbind can detach them.
 */
package com.zenrilix.doctorapp.ui.patienteducation.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchPatientEducationMyFragment_ViewBinding implements Unbinder {
  private SearchPatientEducationMyFragment target;

  /**
   * Held only so unbind can clear its click listener.
   */
  private View view7f0902d9;

  private View view7f0902da;

  private View view7f0907b1;

  /**
   * Fills every bound field of the target from source and attaches click forwarding to the three
   * views named in the fragment's OnClick list.
   */
  public SearchPatientEducationMyFragment_ViewBinding(
      final SearchPatientEducationMyFragment target, View source) {
    this.target = target;

    View view;
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clound, "field 'ivClound' and method 'onClick'");
    target.ivClound = Utils.castView(view, R.id.iv_clound, "field 'ivClound'", ImageView.class);
    view7f0902d9 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clound_no_data, "field 'ivCloundNoData' and method 'onClick'");
    target.ivCloundNoData = Utils.castView(view, R.id.iv_clound_no_data, "field 'ivCloundNoData'", ImageView.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_data_info = Utils.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_data_add, "field 'tvNoDataAdd' and method 'onClick'");
    target.tvNoDataAdd = Utils.castView(view, R.id.tv_no_data_add, "field 'tvNoDataAdd'", TextView.class);
    view7f0907b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_info = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'tv_top_info'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPatientEducationMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshView = null;
    target.ivClound = null;
    target.recyclerView = null;
    target.ivCloundNoData = null;
    target.ll_no_data_info = null;
    target.scrollView = null;
    target.tvNoDataAdd = null;
    target.tv_top_info = null;

    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f0907b1.setOnClickListener(null);
    view7f0907b1 = null;
  }
}
