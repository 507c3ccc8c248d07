/*
 * Connects seven view fields of PatientEducationCollectionFragment to views in the inflated layout
 * and detaches them again. Each lookup finds an id under source and casts it to the field's type,
 * throwing with the quoted field name if the view is missing or has another type. unbind clears
 * the stored target before nulling the fields, so a second call throws IllegalStateException.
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

public class PatientEducationCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only state this binding keeps.
   */
  private PatientEducationCollectionFragment target;

  public PatientEducationCollectionFragment_ViewBinding(PatientEducationCollectionFragment target,
      View source) {
    this.target = target;

    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    target.ivClound = Utils.findRequiredViewAsType(source, R.id.iv_clound, "field 'ivClound'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.ivCloundNoData = Utils.findRequiredViewAsType(source, R.id.iv_clound_no_data, "field 'ivCloundNoData'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_no_data_info = Utils.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
    // The field is typed LinearLayout, so the layout element with this id must be a LinearLayout
    // or a subclass, or the lookup throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientEducationCollectionFragment target = this.target;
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
