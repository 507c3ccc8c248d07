/*
 * Fills the six views of an EducationListAdapter row into its ViewHolder fields by resource id and
 * sets them back to null on unbind(). Every lookup is required and casts to the given type. As a
 * result, a row layout missing any of these ids, or using a different view type for one, makes
 * construction throw. unbind() may be called only once.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class EducationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EducationListAdapter.ViewHolder target;

  @UiThread
  public EducationListAdapter$ViewHolder_ViewBinding(EducationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field name passed here appears in the exception message if its view is missing, which
    // points to the layout id that needs fixing.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_article_info = Utils.findRequiredViewAsType(source, R.id.tv_article_info, "field 'tv_article_info'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationListAdapter.ViewHolder target = this.target;
    // A second unbind() fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_type = null;
    target.tv_title = null;
    target.tv_article_info = null;
    target.tv_delete = null;
    target.tv_send = null;
    target.ll_info = null;
  }
}
