/*
 * Attaches the four views of one group row to the matching GroupListAdapter.ViewHolder fields and
 * clears them on unbind. In the constructor, each lookup fails with an error naming the field if
 * the id is missing or the view has another type. unbind nulls the stored holder before its
 * fields, so calling it twice throws.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.ViewHolder target;

  public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_group_name = null;
    target.iv_select = null;
    target.ll_select = null;
    target.ll_item = null;
  }
}
