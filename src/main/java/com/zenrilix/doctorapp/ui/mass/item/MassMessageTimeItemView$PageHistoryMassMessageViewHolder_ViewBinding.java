/*
 * Sets the time-row holder's tv_time to the TextView with id tv_time in the row view when
 * ButterKnife.bind constructs this, and sets it back to null on unbind.
 */
package com.zenrilix.doctorapp.ui.mass.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class MassMessageTimeItemView$PageHistoryMassMessageViewHolder_ViewBinding implements Unbinder {
  private MassMessageTimeItemView.PageHistoryMassMessageViewHolder target;

  public MassMessageTimeItemView$PageHistoryMassMessageViewHolder_ViewBinding(
      MassMessageTimeItemView.PageHistoryMassMessageViewHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassMessageTimeItemView.PageHistoryMassMessageViewHolder target = this.target;
    // The stored target works as a once-only flag: a second unbind finds it null and throws
    // instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
  }
}
