/*
 * Binds each ViewHolder view field to the view with the matching id under the given source, cast
 * to the field's declared type, and clears those fields again on unbind. bind hands off to an
 * InnerUnbinder whose constructor does every lookup, so the holder is fully populated when bind
 * returns. unbind nulls each field and then its own target, so the unbinder can clear the holder
 * only once.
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

public class CloundPharmacySlAdapter$ViewHolder$$ViewBinder<T extends CloundPharmacySlAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Every lookup happens in the InnerUnbinder constructor, so the returned object is the
        // only handle that can later clear these fields.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CloundPharmacySlAdapter.ViewHolder> implements Unbinder {
        /**
         * Non-null from construction until unbind runs; null marks that the bindings were already
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws if the id is absent from source or the view is not of the
            // requested class, and the quoted field name only labels that error, so a layout
            // lacking any one of these ids fails the whole bind.
            target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
            target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
            target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
            target.tv_has = finder.findRequiredViewAsType(source, R.id.tv_has, "field 'tv_has'", TextView.class);
            target.mv_compony_price = finder.findRequiredViewAsType(source, R.id.mv_compony_price, "field 'mv_compony_price'", MoneyView.class);
            target.mv_has_price = finder.findRequiredViewAsType(source, R.id.mv_has_price, "field 'mv_has_price'", MoneyView.class);
            target.mv_left_price = finder.findRequiredViewAsType(source, R.id.mv_left_price, "field 'mv_left_price'", MoneyView.class);
            target.mv_right_price = finder.findRequiredViewAsType(source, R.id.mv_right_price, "field 'mv_right_price'", MoneyView.class);
            target.tv_cyy_button = finder.findRequiredViewAsType(source, R.id.tv_cyy_button, "field 'tv_cyy_button'", TextView.class);
            target.tv_tips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
            target.tv_add_clound = finder.findRequiredViewAsType(source, R.id.tv_add_clound, "field 'tv_add_clound'", TextView.class);
            target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
            target.ll_change_price = finder.findRequiredViewAsType(source, R.id.ll_change_price, "field 'll_change_price'", LinearLayout.class);
            target.et_price = finder.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
            target.tv_center = finder.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same instance ends here, because the last step below nulls
            // the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Dropping each reference stops the holder from keeping these views reachable after
            // unbinding.
            target.iv_img = null;
            target.tv_number = null;
            target.tv_name = null;
            target.tv_has = null;
            target.mv_compony_price = null;
            target.mv_has_price = null;
            target.mv_left_price = null;
            target.mv_right_price = null;
            target.tv_cyy_button = null;
            target.tv_tips = null;
            target.tv_add_clound = null;
            target.ll = null;
            target.ll_change_price = null;
            target.et_price = null;
            target.tv_center = null;

            this.target = null;
        }
    }
}
