/*
 * Binds the views of the often-used drugs list layout onto fields of UsedDrugsListFragment and
 * wires clicks on the search row to its onClick, in the ButterKnife binder pattern. The
 * constructor looks up each view by id under the given root, and unbind clears the same fields and
 * the click listener. A binder can be unbound only once.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrilix.doctorapp.R;

public class UsedDrugsListFragment_ViewBinding implements Unbinder {
  private UsedDrugsListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View viewLlSearch;

  @UiThread
  public UsedDrugsListFragment_ViewBinding(final UsedDrugsListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_confirm = Utils.findRequiredViewAsType(source, R.id.ll_floating_confirm, "field 'll_confirm'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tv_no_date = Utils.findRequiredViewAsType(source, R.id.tv_no_date, "field 'tv_no_date'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // The search row is looked up once and used both as the ll_search field and as the source of
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    viewLlSearch = view;
    // The debouncing listener ignores clicks that come right after one it has just handled, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvEditTip = Utils.findRequiredViewAsType(source, R.id.tvEditTip, "field 'tvEditTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedDrugsListFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment no longer holds the views; code that reads these fields after
    // unbind sees null.
    target.scrollView = null;
    target.mPullToRefreshView = null;
    target.recyclerView = null;
    target.ll_confirm = null;
    target.llNoData = null;
    target.tv_no_date = null;
    target.tv_confirm = null;
    target.ll_search = null;
    target.ll_info = null;
    target.tvEdit = null;
    target.tvEditTip = null;

    // Removing the listener stops the view from reaching a fragment that is being torn down.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
