/*
 * Connects CloundPharmacyAvtivity's view fields to the views in its layout, sends clicks on seven
 * of those views to the activity's onClick, and later undoes both. bind() creates an
 * InnerUnbinder. Its constructor first lets the BaseActivity binder bind its views. It then looks
 * up each view by id and assigns it to the target field. For each clickable view it also keeps the
 * view in a field and attaches a listener. unbind() clears every target field and then removes
 * each listener through the kept views, so it depends on the constructor having run.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity$$ViewBinder;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Extends the base activity binder so that the views declared in BaseActivity are bound too,
 * through the super calls in InnerUnbinder.
 */
public class CloundPharmacyAvtivity$$ViewBinder<T extends com.zenrilix.doctorapp.ui.main.sl.pharmacy.CloundPharmacyAvtivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object holds the click listeners, and calling its unbind() is the only path
    // here that removes them.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the click-enabled views from bind until unbind. The target is final so each listener can
   * call back into it.
   */
  protected static class InnerUnbinder<T extends com.zenrilix.doctorapp.ui.main.sl.pharmacy.CloundPharmacyAvtivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each of these seven fields keeps one clickable view. This lets unbind() clear its listener
     * even after the target's own field has been set to null.
     */
    private View view2131296688;

    private View view2131296704;

    private View view2131296667;

    private View view2131296622;

    private View view2131296623;

    private View view2131296712;

    private View view2131297035;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // This is a required lookup: if the layout has no view with this id, the finder throws,
      // naming the quoted description, and binding stops.
      target.mPullToRefreshView = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
      // For clickable views the plain View is fetched once. It is then cast into the target field
      // and also kept here so its listener can be removed later.
      view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
      target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
      view2131296688 = view;
      // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
      // calls onClick once. All seven clickable views share target.onClick, which switches on the
      // view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
      target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
      view2131296704 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
      target.etSearh = finder.findRequiredViewAsType(source, R.id.et_searh, "field 'etSearh'", EditText.class);
      view = finder.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onClick'");
      target.llClear = finder.castView(view, R.id.ll_clear, "field 'llClear'");
      view2131296667 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llHospitalName = finder.findRequiredViewAsType(source, R.id.ll_hospital_name, "field 'llHospitalName'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.iv_clound, "field 'ivClound' and method 'onClick'");
      target.ivClound = finder.castView(view, R.id.iv_clound, "field 'ivClound'");
      view2131296622 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
      view = finder.findRequiredView(source, R.id.iv_clound_no_data, "field 'ivCloundNoData' and method 'onClick'");
      target.ivCloundNoData = finder.castView(view, R.id.iv_clound_no_data, "field 'ivCloundNoData'");
      view2131296623 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llNoData = finder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onClick'");
      target.llUpdate = finder.castView(view, R.id.ll_update, "field 'llUpdate'");
      view2131296712 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ll_search = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
      target.ll_info = finder.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
      target.tv_no_date = finder.findRequiredViewAsType(source, R.id.tv_no_date, "field 'tv_no_date'", TextView.class);
      target.ll_no_data_info = finder.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
      target.tv_cancle = finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
      view2131297035 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Copied into a local before super.unbind() runs, so the fields can still be nulled through
      // it whatever the parent does with its own reference.
      T target = this.target;

      super.unbind();

      // Nulling the fields stops the activity from holding on to views after unbind.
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
      target.ll_info = null;
      target.tv_no_date = null;
      target.ll_no_data_info = null;
      target.scrollView = null;
      target.tv_cancle = null;

      // Removing each listener drops the view's reference to the anonymous listener, which
      // captures the target activity.
      view2131296688.setOnClickListener(null);
      view2131296688 = null;
      view2131296704.setOnClickListener(null);
      view2131296704 = null;
      view2131296667.setOnClickListener(null);
      view2131296667 = null;
      view2131296622.setOnClickListener(null);
      view2131296622 = null;
      view2131296623.setOnClickListener(null);
      view2131296623 = null;
      view2131296712.setOnClickListener(null);
      view2131296712 = null;
      view2131297035.setOnClickListener(null);
      view2131297035 = null;
    }
  }
}
