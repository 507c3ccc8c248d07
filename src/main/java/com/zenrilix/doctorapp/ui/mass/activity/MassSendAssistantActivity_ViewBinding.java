/*
 * Connects the refresh layout, the history RecyclerView and the two header buttons of
 * MassSendAssistantActivity to its package-visible fields. Each view is looked up by id in the
 * source view and cast to the field's type. unbind nulls the same four fields and then lets the
 * superclass release its own views.
 */
package com.zenrilix.doctorapp.ui.mass.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MassSendAssistantActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MassSendAssistantActivity target;

  public MassSendAssistantActivity_ViewBinding(MassSendAssistantActivity target) {
    // Uses the decor view, so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MassSendAssistantActivity_ViewBinding(MassSendAssistantActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
    target.rv_history_mass_message = Utils.findRequiredViewAsType(source, R.id.rv_history_mass_message, "field 'rv_history_mass_message'", RecyclerView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MassSendAssistantActivity target = this.target;
    // Throws on a second call, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshView = null;
    target.rv_history_mass_message = null;
    target.ll_right = null;
    target.ll_left = null;

    super.unbind();
  }
}
