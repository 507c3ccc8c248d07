/*
 * Fills CategoryNewAdapter.ViewHolder's textview from the row view by resource id and clears it
 * again on unbind(). The lookup is required, so a row layout without R.id.textview makes
 * construction throw.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class CategoryNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryNewAdapter.ViewHolder target;

  @UiThread
  public CategoryNewAdapter$ViewHolder_ViewBinding(CategoryNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryNewAdapter.ViewHolder target = this.target;
    // A second unbind() fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
  }
}
