/*
 * Fills a DoctorStandardAdapter row holder's name text, info text and clickable container from the
 * row view, and clears all three on unbind.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.DoctorStandardAdapter.ViewHolder;

public class DoctorStandardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ViewHolder target;

    /**
     * Runs when the holder's constructor calls ButterKnife.bind. Each lookup throws if the row
     * layout lacks the id or holds a different view type, so the row layout must keep all three
     * ids.
     */
    @UiThread
    public DoctorStandardAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is set to null before the fields are cleared, so a second unbind call throws.
        ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_info = null;
        target.ll_select = null;
    }
}
