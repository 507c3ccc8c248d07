/*
 * Binds the views of a patient selection screen into fields of SelectSinglePatientActivity and
 * sends clicks on three of those views to the activity's onClick. The constructor looks up each
 * view by id and throws if one is missing or has the wrong type. It also keeps the three clickable
 * views so unbind can detach their listeners. unbind may run only once: it clears the fields
 * before the base class releases its own bindings.
 */
package com.zenrilix.doctorapp.ui.main.live;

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

public class SelectSinglePatientActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays set until unbind; null afterwards marks the bindings as cleared.
   */
  private SelectSinglePatientActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewLlLeft;

  private View viewTvSend;

  private View viewTvAllSelect;

  public SelectSinglePatientActivity_ViewBinding(SelectSinglePatientActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSinglePatientActivity_ViewBinding(final SelectSinglePatientActivity target,
      View source) {
    // The base class binds its own fields before this class binds the screen's views.
    super(target, source);

    this.target = target;

    View view;
    target.rvPatient = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvPatient'", RecyclerView.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint1, "field 'mTvSideBarHint'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar1, "field 'mIndexBar'", IndexBar.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", LinearLayout.class);
    // The quoted description goes into the exception message if the view is not found.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    viewLlLeft = view;
    // The debouncing listener ignores clicks that follow right after a handled one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onClick'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    viewTvAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_search_bg = Utils.findRequiredViewAsType(source, R.id.iv_search_bg, "field 'iv_search_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectSinglePatientActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPatient = null;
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

    // Removing the listener drops the anonymous class's reference to the activity.
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvAllSelect.setOnClickListener(null);
    viewTvAllSelect = null;

    super.unbind();
  }
}
