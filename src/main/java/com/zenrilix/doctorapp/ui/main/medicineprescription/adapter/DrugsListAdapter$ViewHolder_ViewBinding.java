/*
 * Fills a DrugsListAdapter holder's drug name and quantity texts from the row view, and clears
 * both on unbind.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.DrugsListAdapter.ViewHolder;

public class DrugsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ViewHolder target;

    /**
     * A missing id or a wrong view type in the history drug row makes the lookup throw, which
     * stops the holder's construction.
     */
    @UiThread
    public DrugsListAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
        this.target = target;

        target.tv_drug_name = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tv_drug_name'", TextView.class);
        target.tv_drug_number = Utils.findRequiredViewAsType(source, R.id.tv_drug_number, "field 'tv_drug_number'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is set to null before the fields, so calling unbind again throws rather than
        // clearing twice.
        ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_drug_name = null;
        target.tv_drug_number = null;
    }
}
