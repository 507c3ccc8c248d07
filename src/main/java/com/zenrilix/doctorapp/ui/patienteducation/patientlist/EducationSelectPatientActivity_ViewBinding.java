/*
 * Connects the activity's view fields to views found under a given root view. Clicks on the
 * select-all, send and left-button views go to the activity's onClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind clears
 * every bound field and the three click listeners, and a second call throws.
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
import com.zenrilix.doctorapp.view.ClearEditText;

public class EducationSelectPatientActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private EducationSelectPatientActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view7f090a36;

  private View view7f090a38;

  private View view7f0904c6;

  public EducationSelectPatientActivity_ViewBinding(EducationSelectPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EducationSelectPatientActivity_ViewBinding(EducationSelectPatientActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails immediately if the id is missing or the view has a different
    // type, and the quoted text names the field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rc_select_country, "field 'mRv'", RecyclerView.class);
    target.et_search_text = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'et_search_text'", ClearEditText.class);
    // A clickable view is looked up once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tv_select_all' and method 'onClick'");
    target.tv_select_all = Utils.castView(view, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    view7f090a36 = view;
    // The debouncing listener drops a click that comes right after another, so one tap on send
    // does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f090a38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f0904c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_search_bg = Utils.findRequiredViewAsType(source, R.id.iv_search_bg, "field 'iv_search_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    EducationSelectPatientActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.et_search_text = null;
    target.tv_select_all = null;
    target.tvSend = null;
    target.llLeft = null;
    target.llRight = null;
    target.ll = null;
    target.rlSearch = null;
    target.recyclerview = null;
    target.iv_search_bg = null;

    // The listeners capture the activity, so detaching them stops the views from keeping it alive.
    view7f090a36.setOnClickListener(null);
    view7f090a36 = null;
    view7f090a38.setOnClickListener(null);
    view7f090a38 = null;
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
