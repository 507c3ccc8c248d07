/*
 * Fills CloudPharmacyActivity's ButterKnife-annotated view fields by finding each id under a root
 * view and casting it to the field's type, and sets them all back to null on unbind. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class CloudPharmacyActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private CloudPharmacyActivity target;

    public CloudPharmacyActivity_ViewBinding(CloudPharmacyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CloudPharmacyActivity_ViewBinding(CloudPharmacyActivity target, View source) {
        this.target = target;

        // Each lookup is required, and the quoted field name identifies which binding failed when
        // a view is missing or of the wrong type.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
        target.ivCursor = Utils.findRequiredViewAsType(source, R.id.iv_cursor, "field 'ivCursor'", ImageView.class);
        target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
        target.ll_notice_info = Utils.findRequiredViewAsType(source, R.id.ll_notice_info, "field 'll_notice_info'", LinearLayout.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.ll_left_arrow = Utils.findRequiredViewAsType(source, R.id.ll_left_arrow, "field 'll_left_arrow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CloudPharmacyActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so later unbind calls hit the check above.
        this.target = null;

        target.viewpager = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.ivCursor = null;
        target.ll_right = null;
        target.ll_search = null;
        target.ll_notice = null;
        target.ll_notice_info = null;
        target.tv_notice = null;
        target.ll_left_arrow = null;
    }
}
