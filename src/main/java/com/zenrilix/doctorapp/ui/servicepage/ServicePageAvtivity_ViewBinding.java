/*
 * Binds ServicePageAvtivity's views for ButterKnife. The constructor looks up each required view
 * by id in the source view, casts it into the matching activity field, and attaches debounced
 * click listeners that call the activity's onClick to ll_left, iv_clound and iv_clound_no_data.
 * Those three views are kept so that unbind can detach their listeners after nulling every bound
 * field. unbind may run only once; a second call throws because target is already cleared.
 */
package com.zenrilix.doctorapp.ui.servicepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem_ViewBinding;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServicePageAvtivity_ViewBinding extends BaseActivityForSystem_ViewBinding {
  private ServicePageAvtivity target;

  private View llLeftView;

  private View ivCloundView;

  private View ivCloundNoDataView;

  /**
   * Uses the window's decor view as the source, so ids are looked up across the whole window.
   */
  public ServicePageAvtivity_ViewBinding(ServicePageAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicePageAvtivity_ViewBinding(final ServicePageAvtivity target, View source) {
    // The base binding binds its own fields from the same source before this class binds its
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // A required view that is missing or of another type makes the lookup fail, not leave the
    // field null.
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debounced so that rapid repeated taps call onClick once instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clound, "field 'ivClound' and method 'onClick'");
    target.ivClound = Utils.castView(view, R.id.iv_clound, "field 'ivClound'", ImageView.class);
    ivCloundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clound_no_data, "field 'ivCloundNoData' and method 'onClick'");
    target.ivCloundNoData = Utils.castView(view, R.id.iv_clound_no_data, "field 'ivCloundNoData'", ImageView.class);
    ivCloundNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_no_data_info = Utils.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServicePageAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call hits the check above and throws.
    this.target = null;

    target.mPullToRefreshView = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.ivClound = null;
    target.recyclerView = null;
    target.ivCloundNoData = null;
    target.llNoData = null;
    target.ll_no_data_info = null;
    target.scrollView = null;
    target.llUpdate = null;

    // Listeners are removed so the kept views no longer call into the released activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    ivCloundView.setOnClickListener(null);
    ivCloundView = null;
    ivCloundNoDataView.setOnClickListener(null);
    ivCloundNoDataView = null;

    // The base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
