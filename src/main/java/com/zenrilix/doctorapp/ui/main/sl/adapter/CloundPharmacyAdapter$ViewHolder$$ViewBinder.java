/*
 * Connects a CloundPharmacyAdapter.ViewHolder to the views of its row layout, then clears those
 * references later. bind creates an InnerUnbinder. Its constructor looks up each required view in
 * source by id, casts it to the declared type and stores it in the matching holder field. unbind
 * nulls the same sixteen fields and then its own target reference, so it works once per binding.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MoneyView;

/**
 * Typed to the ViewHolder, so one binder serves that holder and any subclass; it keeps no state of
 * its own.
 */
public class CloundPharmacyAdapter$ViewHolder$$ViewBinder<T extends CloundPharmacyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call makes a fresh unbinder, which is the only handle that can undo this binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CloundPharmacyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: if an id is absent from source or has another type, the lookup
     * fails with an error naming the field from the text argument, and later fields stay unset.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
      target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_has = finder.findRequiredViewAsType(source, R.id.tv_has, "field 'tv_has'", TextView.class);
      target.mv_price = finder.findRequiredViewAsType(source, R.id.mv_price, "field 'mv_price'", MoneyView.class);
      target.mv_compony_price = finder.findRequiredViewAsType(source, R.id.mv_compony_price, "field 'mv_compony_price'", MoneyView.class);
      target.mv_has_price = finder.findRequiredViewAsType(source, R.id.mv_has_price, "field 'mv_has_price'", MoneyView.class);
      target.mv_left_price = finder.findRequiredViewAsType(source, R.id.mv_left_price, "field 'mv_left_price'", MoneyView.class);
      target.mv_right_price = finder.findRequiredViewAsType(source, R.id.mv_right_price, "field 'mv_right_price'", MoneyView.class);
      target.tv_cyy_button = finder.findRequiredViewAsType(source, R.id.tv_cyy_button, "field 'tv_cyy_button'", TextView.class);
      target.tv_change_price = finder.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tv_change_price'", TextView.class);
      target.tv_tips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
      target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
      target.ll_change_price = finder.findRequiredViewAsType(source, R.id.ll_change_price, "field 'll_change_price'", LinearLayout.class);
      target.et_price = finder.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
      target.tv_center = finder.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same instance fails here, because the last step below clears
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping the view references lets the row views be released while the holder object lives
      // on.
      target.iv_img = null;
      target.tv_number = null;
      target.tv_name = null;
      target.tv_has = null;
      target.mv_price = null;
      target.mv_compony_price = null;
      target.mv_has_price = null;
      target.mv_left_price = null;
      target.mv_right_price = null;
      target.tv_cyy_button = null;
      target.tv_change_price = null;
      target.tv_tips = null;
      target.ll = null;
      target.ll_change_price = null;
      target.et_price = null;
      target.tv_center = null;

      // Cleared after the fields; this is the value the guard above checks.
      this.target = null;
    }
  }
}
