/*
 * Fills a DosagePopAdapter holder's usage text and clickable container from a list row, and clears
 * both on unbind.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.DosagePopAdapter.ViewHolder;

public class DosagePopAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ViewHolder target;

    /**
     * Each lookup throws if the usage item layout lacks the id or holds a different view type, so
     * that layout must provide both ids.
     */
    @UiThread
    public DosagePopAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nulling the target before the fields makes a second unbind call throw.
        ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.ll = null;
    }
}
