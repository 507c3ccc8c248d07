/*
 * Binds the views of a HistoryMessageActivity into its fields and later clears them again. The
 * constructor lets the base binding run first, then looks up four required views by id under the
 * source view and assigns them to the activity's fields. unbind nulls those same fields and then
 * hands off to the base class. A binding can be unbound only once.
 */
package com.zenrilix.doctorapp.im.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryMessageActivity_ViewBinding extends BaseActivityForSystem_ViewBinding {
  private HistoryMessageActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required-view lookups fail.
   */
  public HistoryMessageActivity_ViewBinding(HistoryMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryMessageActivity_ViewBinding(HistoryMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryMessageActivity target = this.target;
    // The target is cleared on the first unbind, so a second call stops here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshView = null;
    target.ll_left = null;
    target.center_title = null;
    target.recyclerview = null;

    // The base class's bindings are released only after this class's own fields.
    super.unbind();
  }
}
