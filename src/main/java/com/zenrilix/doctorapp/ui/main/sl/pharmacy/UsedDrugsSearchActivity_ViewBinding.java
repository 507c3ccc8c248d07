/*
 * Connects UsedDrugsSearchActivity to its layout. The constructor looks up each required view by
 * id under a source view, stores it in the activity's field, and routes clicks on ll_left and
 * ll_clear to onClick through debouncing listeners. unbind undoes all of this and works only once.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem_ViewBinding;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UsedDrugsSearchActivity_ViewBinding extends BaseActivityForSystem_ViewBinding {
  private UsedDrugsSearchActivity target;

  private View llLeftView;

  private View llClearView;

  public UsedDrugsSearchActivity_ViewBinding(UsedDrugsSearchActivity target) {
    // With no source given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UsedDrugsSearchActivity_ViewBinding(UsedDrugsSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these ids fails when the binding is built.
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // The view is kept so that unbind can remove its click listener.
    llLeftView = view;
    // The debouncing listener drops quick repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.etSearh = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'etSearh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onClick'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    // The view is kept for the same reason as llLeftView, so unbind can detach its listener.
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHospitalName = Utils.findRequiredViewAsType(source, R.id.ll_hospital_name, "field 'llHospitalName'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_no_data_info = Utils.findRequiredViewAsType(source, R.id.ll_no_data_info, "field 'll_no_data_info'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    target.ll_confirm = Utils.findRequiredViewAsType(source, R.id.ll_floating_confirm, "field 'll_confirm'", LinearLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    UsedDrugsSearchActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbinding.
    target.mPullToRefreshView = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.ll = null;
    target.etSearh = null;
    target.llClear = null;
    target.llHospitalName = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.ll_search = null;
    target.ll_no_data_info = null;
    target.scrollView = null;
    target.ll_confirm = null;
    target.tv_confirm = null;

    // Listeners are removed so the views no longer call back into the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;

    // The base binding releases its own fields last.
    super.unbind();
  }
}
