/*
 * Connects twelve views from a PatientListFragment layout to the fragment's fields when it is
 * constructed, and sets those same fields back to null on unbind. Each lookup is a required one,
 * so a missing id, or for nine of them a view of the wrong type, fails at construction instead of
 * leaving a null field. A single instance can be unbound only once.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientListFragment_ViewBinding implements Unbinder {
  /**
   * Points to the fragment until unbind, and null afterwards marks the bindings as cleared.
   */
  private PatientListFragment target;

  public PatientListFragment_ViewBinding(PatientListFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class. The quoted
    // text names the field in the error raised when the view is absent or of another type.
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", LinearLayout.class);
    target.fl_add = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'fl_add'", FrameLayout.class);
    target.fl_new_patient = Utils.findRequiredViewAsType(source, R.id.fl_new_patient, "field 'fl_new_patient'", FrameLayout.class);
    target.tv_patient_group = Utils.findRequiredViewAsType(source, R.id.tv_patient_group, "field 'tv_patient_group'", TextView.class);
    target.mPatientListLoadingView = Utils.findRequiredViewAsType(source, R.id.fl_patient_list_loading, "field 'mPatientListLoadingView'", FrameLayout.class);
    // These three are looked up without a class, so only their presence is checked.
    target.mPatientListShimmerView = Utils.findRequiredView(source, R.id.view_patient_list_shimmer, "field 'mPatientListShimmerView'");
    target.view_dot_1 = Utils.findRequiredView(source, R.id.view_dot_1, "field 'view_dot_1'");
    target.view_dot_2 = Utils.findRequiredView(source, R.id.view_dot_2, "field 'view_dot_2'");
  }

  @CallSuper
  @Override
  public void unbind() {
    PatientListFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the instance counts as unbound
    // even while the fields are still being reset.
    this.target = null;

    // Setting each field to null releases the fragment's hold on these views.
    target.mPullToRefreshView = null;
    target.mRv = null;
    target.mTvSideBarHint = null;
    target.mIndexBar = null;
    target.rl_search = null;
    target.fl_add = null;
    target.fl_new_patient = null;
    target.tv_patient_group = null;
    target.mPatientListLoadingView = null;
    target.mPatientListShimmerView = null;
    target.view_dot_1 = null;
    target.view_dot_2 = null;
  }
}
