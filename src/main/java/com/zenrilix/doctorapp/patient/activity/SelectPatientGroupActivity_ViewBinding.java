/*
 * Connects SelectPatientGroupActivity's view fields to the views in its layout, wires three of
 * them to the activity's click handler, and undoes all of that on unbind. The constructor first
 * lets the base binding do its part. It then looks up each view by id, casts it to the field's
 * type, and keeps the three clickable views so unbind can detach their listeners. unbind clears
 * the fields and the listeners and then lets the base binding finish; a second call throws.
 */
package com.zenrilix.doctorapp.patient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;
import com.zenrilix.doctorapp.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectPatientGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectPatientGroupActivity target;

  private View llLeftClickView;

  private View tvSendClickView;

  private View tvAllSelectClickView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content must already be
   * set before this runs.
   */
  public SelectPatientGroupActivity_ViewBinding(SelectPatientGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPatientGroupActivity_ViewBinding(final SelectPatientGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    // The view with id rv goes to recyclerview_patient_list, separate from the recyclerview field
    // bound further down. A missing required view fails with an error that names the field from
    // the quoted text.
    target.recyclerview_patient_list = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerview_patient_list'", RecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // All three listeners call the same onClick with the tapped view, so the activity tells them
    // apart by that view. The debouncing wrapper drops extra taps that follow in quick succession.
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
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", ClearEditText.class);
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
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectPatientGroupActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_patient_list = null;
    target.rl_search = null;
    target.llLeft = null;
    target.tvSend = null;
    target.llRight = null;
    target.ll = null;
    target.etSearchText = null;
    target.tvAllSelect = null;
    target.recyclerview = null;
    target.iv_search_bg = null;
    target.mPullToRefreshView = null;

    // Detaching the listeners stops these views from holding on to the activity through the
    // anonymous listener classes.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
    tvAllSelectClickView.setOnClickListener(null);
    tvAllSelectClickView = null;

    super.unbind();
  }
}
