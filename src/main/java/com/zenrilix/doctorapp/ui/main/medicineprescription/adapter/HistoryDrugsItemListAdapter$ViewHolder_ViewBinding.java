/*
 * Looks up the two TextViews of a HistoryDrugsItemListAdapter.ViewHolder by ID in the item view
 * and stores them in its fields; the lookup fails if either view is missing or of another type.
 * unbind nulls those fields and the stored holder.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class HistoryDrugsItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryDrugsItemListAdapter.ViewHolder target;

  @UiThread
  public HistoryDrugsItemListAdapter$ViewHolder_ViewBinding(
      HistoryDrugsItemListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_drug_name = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tv_drug_name'", TextView.class);
    target.tv_drug_number = Utils.findRequiredViewAsType(source, R.id.tv_drug_number, "field 'tv_drug_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDrugsItemListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above with
    // IllegalStateException.
    this.target = null;

    target.tv_drug_name = null;
    target.tv_drug_number = null;
  }
}
