/*
 * Binds SearchPatientActivity's views for ButterKnife. Each id is looked up in the source view and
 * stored in the matching activity field. The select-all, send and left header views get click
 * listeners that forward to the activity's onClick. Those three views are kept so unbind can
 * detach their listeners after clearing every field and the target reference.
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
import com.zenrilix.doctorapp.view.ClearEditText;

public class SearchPatientActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchPatientActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View tvSelectAllView;

  private View tvSendView;

  private View llLeftView;

  public SearchPatientActivity_ViewBinding(SearchPatientActivity target) {
    // With only the activity given, binding runs against its window's decor view, so the lookups
    // cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPatientActivity_ViewBinding(final SearchPatientActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups: a missing view or wrong type fails here with an exception naming the
    // field, instead of leaving the field null.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rc_select_country, "field 'mRv'", RecyclerView.class);
    target.et_search_text = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'et_search_text'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tv_select_all' and method 'onClick'");
    target.tv_select_all = Utils.castView(view, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    tvSelectAllView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    SearchPatientActivity target = this.target;
    // Unbinding twice throws, because the target is cleared first and a later call hits this
    // check.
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

    // Detaching the listeners drops their references to the activity.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;

    super.unbind();
  }
}
