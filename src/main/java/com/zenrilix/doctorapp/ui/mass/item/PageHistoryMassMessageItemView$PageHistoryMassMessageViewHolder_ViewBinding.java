/*
 * Points the five TextViews of a history-row holder at their ids in the row view when
 * ButterKnife.bind constructs this, and sets them to null again on unbind. findRequiredViewAsType
 * throws when an id is missing or is not a TextView, so the row layout must contain all five.
 */
package com.zenrilix.doctorapp.ui.mass.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class PageHistoryMassMessageItemView$PageHistoryMassMessageViewHolder_ViewBinding implements Unbinder {
  private PageHistoryMassMessageItemView.PageHistoryMassMessageViewHolder target;

  public PageHistoryMassMessageItemView$PageHistoryMassMessageViewHolder_ViewBinding(
      PageHistoryMassMessageItemView.PageHistoryMassMessageViewHolder target, View source) {
    this.target = target;

    target.tv_patient_number = Utils.findRequiredViewAsType(source, R.id.tv_patient_number, "field 'tv_patient_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageHistoryMassMessageItemView.PageHistoryMassMessageViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_patient_number = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_send = null;
  }
}
