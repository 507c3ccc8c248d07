/*
 * Attaches the six views of one education list row to the matching ViewHolder fields, then
 * detaches them on unbind. The constructor looks up each view by id inside the row's root view and
 * stores it on the holder. unbind drops its holder reference before nulling every field, so a
 * second unbind call throws.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class EducationListCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EducationListCollectionAdapter.ViewHolder target;

  /**
   * Each lookup is required: if the row layout lacks the id, or the view found has another type,
   * it fails with an error that names the quoted field.
   */
  public EducationListCollectionAdapter$ViewHolder_ViewBinding(EducationListCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_article_info = Utils.findRequiredViewAsType(source, R.id.tv_article_info, "field 'tv_article_info'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EducationListCollectionAdapter.ViewHolder target = this.target;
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
