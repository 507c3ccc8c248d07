/*
 * Connects PatientEducationMyFragment's view fields to the views with matching ids under the
 * source root. A view that is missing or of the wrong type makes the lookup throw. Clicks on three
 * of these views go to the fragment's onClick through debouncing listeners. unbind works only
 * once: it nulls every bound field and removes the three listeners.
 */
package com.zenrilix.doctorapp.ui.patienteducation;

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

public class PatientEducationMyFragment_ViewBinding implements Unbinder {
  private PatientEducationMyFragment target;

  /**
   * The three click views are kept so that unbind can detach their listeners.
   */
  private View ivCloundClickView;

  private View ivCloundNoDataClickView;

  private View tvNoDataAddClickView;

  /**
   * For each clicked view, the view is looked up once and then used both for the cast field and
   * for attaching the listener.
   */
  public PatientEducationMyFragment_ViewBinding(final PatientEducationMyFragment target,
      View source) {
    this.target = target;

    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clound, "field 'ivClound' and method 'onClick'");
    target.ivClound = Utils.castView(view, R.id.iv_clound, "field 'ivClound'", ImageView.class);
    ivCloundClickView = view;
    // The debouncing listener forwards the click to the fragment's onClick, which acts only on
    // tv_no_data_add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clound_no_data, "field 'ivCloundNoData' and method 'onClick'");
    target.ivCloundNoData = Utils.castView(view, R.id.iv_clound_no_data, "field 'ivCloundNoData'", ImageView.class);
    ivCloundNoDataClickView = view;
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
    tvNoDataAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_info = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'tv_top_info'", TextView.class);
    target.ll_no_data_info_im = Utils.findRequiredViewAsType(source, R.id.ll_no_data_info_im, "field 'll_no_data_info_im'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientEducationMyFragment target = this.target;
    // A second call throws, because the first call sets target to null.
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
    target.ll_no_data_info_im = null;

    // Detaching the listeners drops their references to the fragment before the stored views are
    // released.
    ivCloundClickView.setOnClickListener(null);
    ivCloundClickView = null;
    ivCloundNoDataClickView.setOnClickListener(null);
    ivCloundNoDataClickView = null;
    tvNoDataAddClickView.setOnClickListener(null);
    tvNoDataAddClickView = null;
  }
}
