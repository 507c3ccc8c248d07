/*
 * Looks up the activity's views by id, stores them in the target's fields and routes taps on seven
 * of them to target.onClick. The constructor calls the parent binder first, so the base activity's
 * views are bound before this class's. Each clickable view is also kept in a private field so that
 * unbind can remove its listener after clearing the target fields. unbind calls the parent's
 * unbind first, then nulls every field it set.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class CloundPharmacySlAvtivity$$ViewBinder<T extends com.zenrilix.doctorapp.ui.main.sl.pharmacy.CloundPharmacySlAvtivity> extends com.zenrilix.doctorapp.common.base.BaseActivity$$ViewBinder<T> {
  /**
   * Returns the unbinder that holds all bindings for this target. Calling unbind on it drops the
   * references to the views.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zenrilix.doctorapp.ui.main.sl.pharmacy.CloundPharmacySlAvtivity> extends com.zenrilix.doctorapp.common.base.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Keeps the ll_left view so unbind can remove its click listener after target.llLeft has been
     * nulled. The six fields below do the same for the other clickable views.
     */
    private View viewLlLeft;

    private View viewLlRight;

    private View viewLlClear;

    private View viewIvClound;

    private View viewIvCloundNoData;

    private View viewLlUpdate;

    private View viewTvCancle;

    /**
     * Each clickable view is found once with findRequiredView, cast into its target field and then
     * given a DebouncingOnClickListener. That listener drops rapid repeat taps and forwards the
     * rest to target.onClick.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
      // the given class. The quoted text names the field in that error.
      target.mPullToRefreshView = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
      viewLlLeft = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
      target.llLeft = finder.castView(viewLlLeft, R.id.ll_left, "field 'llLeft'");
      viewLlLeft.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      viewLlRight = finder.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
      target.llRight = finder.castView(viewLlRight, R.id.ll_right, "field 'llRight'");
      viewLlRight.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
      target.etSearh = finder.findRequiredViewAsType(source, R.id.et_searh, "field 'etSearh'", EditText.class);
      viewLlClear = finder.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onClick'");
      target.llClear = finder.castView(viewLlClear, R.id.ll_clear, "field 'llClear'");
      viewLlClear.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.llHospitalName = finder.findRequiredViewAsType(source, R.id.ll_hospital_name, "field 'llHospitalName'", LinearLayout.class);
      viewIvClound = finder.findRequiredView(source, R.id.iv_clound, "field 'ivClound' and method 'onClick'");
      target.ivClound = finder.castView(viewIvClound, R.id.iv_clound, "field 'ivClound'");
      viewIvClound.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
      viewIvCloundNoData = finder.findRequiredView(source, R.id.iv_clound_no_data, "field 'ivCloundNoData' and method 'onClick'");
      target.ivCloundNoData = finder.castView(viewIvCloundNoData, R.id.iv_clound_no_data, "field 'ivCloundNoData'");
      viewIvCloundNoData.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.llNoData = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
      viewLlUpdate = finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onClick'");
      target.llUpdate = finder.castView(viewLlUpdate, R.id.ll_update, "field 'llUpdate'");
      viewLlUpdate.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.ll_search = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
      target.ll_no_data_info = finder.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
      viewTvCancle = finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
      target.tv_cancle = finder.castView(viewTvCancle, R.id.tv_cancle, "field 'tv_cancle'");
      viewTvCancle.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      // Takes a local copy of target before super.unbind. The fields below can then still be
      // cleared even if the parent drops its own reference.
      T target = this.target;

      super.unbind();

      target.mPullToRefreshView = null;
      target.llLeft = null;
      target.tvTitle = null;
      target.llRight = null;
      target.ll = null;
      target.etSearh = null;
      target.llClear = null;
      target.llHospitalName = null;
      target.ivClound = null;
      target.recyclerView = null;
      target.ivCloundNoData = null;
      target.llNoData = null;
      target.llUpdate = null;
      target.ll_search = null;
      target.ll_no_data_info = null;
      target.scrollView = null;
      target.tv_cancle = null;

      // Removing the listeners releases the anonymous listeners, which hold target. unbind must
      // run only once, because the view fields are null afterwards and a second call would fail on
      // the first setOnClickListener.
      viewLlLeft.setOnClickListener(null);
      viewLlLeft = null;
      viewLlRight.setOnClickListener(null);
      viewLlRight = null;
      viewLlClear.setOnClickListener(null);
      viewLlClear = null;
      viewIvClound.setOnClickListener(null);
      viewIvClound = null;
      viewIvCloundNoData.setOnClickListener(null);
      viewIvCloundNoData = null;
      viewLlUpdate.setOnClickListener(null);
      viewLlUpdate = null;
      viewTvCancle.setOnClickListener(null);
      viewTvCancle = null;
    }
  }
}
