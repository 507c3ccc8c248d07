/*
 * Connects the recommend-drug fragment's annotated view fields to views in its inflated layout,
 * and clears them again. ButterKnife.bind(this, contentView) in the fragment finds this class by
 * its name and calls the constructor. Each id must be present with the expected type, or the
 * binding fails at that field. unbind nulls every field and may be called only once.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PharmacyRecommendDrugFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which fragment to clear; set to null there to mark the bindings as
     * cleared.
     */
    private PharmacyRecommendDrugFragment target;

    /**
     * findRequiredViewAsType fails if the id is missing from the layout or the view has another
     * type, with the quoted field name in its message.
     */
    public PharmacyRecommendDrugFragment_ViewBinding(PharmacyRecommendDrugFragment target, View source) {
        this.target = target;

        target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mPullToRefreshView'", SmartRefreshLayout.class);
        target.ivClound = Utils.findRequiredViewAsType(source, R.id.iv_clound, "field 'ivClound'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
        target.ivCloundNoData = Utils.findRequiredViewAsType(source, R.id.iv_clound_no_data, "field 'ivCloundNoData'", ImageView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.ll_no_recommen_data_info = Utils.findRequiredViewAsType(source, R.id.ll_no_recommen_data_info, "field 'll_no_recommen_data_info'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
        target.tv_insurance_drug = Utils.findRequiredViewAsType(source, R.id.tv_insurance_drug, "field 'tv_insurance_drug'", TextView.class);
        target.tv_match_chronic = Utils.findRequiredViewAsType(source, R.id.tv_match_chronic, "field 'tv_match_chronic'", TextView.class);
    }

    @Override
    public void unbind() {
        PharmacyRecommendDrugFragment target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullToRefreshView = null;
        target.ivClound = null;
        target.recyclerView = null;
        target.ivCloundNoData = null;
        target.llNoData = null;
        target.ll_no_recommen_data_info = null;
        target.scrollView = null;
        target.tv_insurance_drug = null;
        target.tv_match_chronic = null;
    }
}
