/*
 * Binds PatientEducationPatientListActivity's views in the ButterKnife manner: the constructor
 * finds each view by id in the source view, casts it and stores it in the activity's field. It
 * also routes three views (ll_left, tv_send, tv_all_select) to the activity's onClick through
 * debouncing listeners. unbind reverses this by nulling those fields and detaching the listeners,
 * and it may run only once per binding.
 */
package com.zenrilix.doctorapp.ui.patienteducation.patientlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;
import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.widget.IndexBar;

public class PatientEducationPatientListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PatientEducationPatientListActivity target;

  private View llLeftClickView;

  private View tvSendClickView;

  private View tvAllSelectClickView;

  public PatientEducationPatientListActivity_ViewBinding(
      PatientEducationPatientListActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PatientEducationPatientListActivity_ViewBinding(PatientEducationPatientListActivity target,
      View source) {
    // The base binding wires its own fields before this class fills in the rest.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, and the quoted
    // description names the field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint1, "field 'mTvSideBarHint'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar1, "field 'mIndexBar'", IndexBar.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Kept so unbind can remove the listener it is about to set.
    llLeftClickView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been released, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onClick'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_search_bg = Utils.findRequiredViewAsType(source, R.id.iv_search_bg, "field 'iv_search_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PatientEducationPatientListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvSideBarHint = null;
    target.mIndexBar = null;
    target.rl_search = null;
    target.llLeft = null;
    target.tvSend = null;
    target.llRight = null;
    target.ll = null;
    target.etSearchText = null;
    target.tvAllSelect = null;
    target.recyclerview = null;
    target.iv_search_bg = null;

    // Detaching the listeners stops the views from keeping this binding, and through it the
    // activity, reachable.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
    tvAllSelectClickView.setOnClickListener(null);
    tvAllSelectClickView = null;

    // Runs last so the base class clears its own fields after this class's.
    super.unbind();
  }
}
