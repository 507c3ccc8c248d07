/*
 * Wires the views of ServicePatientListActivity's layout into that activity's fields and routes
 * taps on four of them to its onClick, then undoes all of it in unbind. The two-argument
 * constructor looks up each view under the given root, and Utils fails at once if a required view
 * is absent or of the wrong type. The one-argument form uses the window's decor view as that root.
 * Each clickable view is also kept in a field of its own so unbind can detach its listener later.
 * unbind works once only, because it clears target and a second call throws.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting.patientlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;
import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.widget.IndexBar;

public class ServicePatientListActivity_ViewBinding  extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null is also the
     * marker that unbind has already run.
     */
    private ServicePatientListActivity target;
    
    /**
     * This field and the three after it hold the views that got click listeners. Each is set in
     * the constructor next to its matching target field, and unbind needs them to remove the
     * listeners.
     */
    private View view7f0904c6;

    private View view7f090a38;

    private View view7f09095d;

    private View view7f090475;


    public ServicePatientListActivity_ViewBinding(ServicePatientListActivity target) {
        // Searches the whole window hierarchy, so every id below must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public ServicePatientListActivity_ViewBinding(final ServicePatientListActivity target, View source) {
        // The parent binding gets the same target and root before this class looks up its own
        // fields.
        super(target, source);
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint1, "field 'mTvSideBarHint'", TextView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar1, "field 'mIndexBar'", IndexBar.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", LinearLayout.class);
        // The description string goes into the error message if the view is missing. Finding the
        // view and casting it are separate steps so the plain View can also be kept for listener
        // removal.
        View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f0904c6 = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share one onClick, so the activity must tell them apart
                // by the View passed in, for example by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view7f090a38 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llRight is bound as a field only and gets no click handler.
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onClick'");
        target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
        view7f09095d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.iv_search_bg = Utils.findRequiredViewAsType(source, R.id.iv_search_bg, "field 'iv_search_bg'", ImageView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", LinearLayout.class);
        target.tv_all_classification = Utils.findRequiredViewAsType(source, R.id.tv_all_classification, "field 'tv_all_classification'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_all_classification, "field 'll_all_classification' and method 'onClick'");
        target.ll_all_classification = Utils.castView(view, R.id.ll_all_classification, "field 'll_all_classification'", LinearLayout.class);
        view7f090475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy keeps the activity reachable after the field is cleared on the next line.
        ServicePatientListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field on the activity so it no longer refers to the bound views.
        target.mRv = null;
        target.mTvSideBarHint = null;
        target.mIndexBar = null;
        target.rl_search = null;
        target.llLeft = null;
        target.tvSend = null;
        target.llRight = null;
        target.ll = null;
        target.etSearchText = null;
        target.tvAllSelect = null;
        target.recyclerview = null;
        target.iv_search_bg = null;
        target.view = null;
        target.tv_all_classification = null;
        target.iv_arrow = null;
        target.ll_all_classification = null;

        // Removes each listener through the saved view. The anonymous listeners capture target, so
        // leaving them in place would keep a reference to the activity.
        view7f0904c6.setOnClickListener(null);
        view7f0904c6 = null;
        view7f090a38.setOnClickListener(null);
        view7f090a38 = null;
        view7f09095d.setOnClickListener(null);
        view7f09095d = null;
        view7f090475.setOnClickListener(null);
        view7f090475 = null;

        // The parent's unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
