/*
 * Binds the name text and the clickable row container of the usage-frequency list holder, and
 * nulls both on unbind. A second unbind throws.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class UsagePopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsagePopAdapter.ViewHolder target;

  @UiThread
  public UsagePopAdapter$ViewHolder_ViewBinding(UsagePopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The container must be a LinearLayout in item_usage, or binding fails when the row is
    // created.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UsagePopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.ll = null;
  }
}
