/*
 * Wires the views of the mass patient-education list screen into fields of its activity. Clicks on
 * the back area, the send button and the select-all button are routed to the activity's onClick.
 * The constructors must run after the layout is set, because every lookup is required and fails
 * when an id is missing. unbind reverses the work: it nulls every field it set, removes the three
 * click listeners and then lets the base binding clear its own views; a second call throws.
 */
package com.zenrilix.doctorapp.ui.mass.patientlist;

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

public class MassPatientEducationPatientListActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MassPatientEducationPatientListActivity target;

    private View llLeftView;

    private View tvSendView;

    private View tvAllSelectView;

    public MassPatientEducationPatientListActivity_ViewBinding(
            MassPatientEducationPatientListActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MassPatientEducationPatientListActivity_ViewBinding(
            MassPatientEducationPatientListActivity target, View source) {
        // The base binding runs first and binds its own views from the same root.
        super(target, source);

        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint1, "field 'mTvSideBarHint'", TextView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar1, "field 'mIndexBar'", IndexBar.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", LinearLayout.class);
        View view;
        // The quoted description appears in the error when ll_left is missing. The view is kept in
        // llLeftView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run again after
        // the first one, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These two get no click handling, so no reference is kept for unbind to detach.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onClick'");
        target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
        tvAllSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // The id recyclerview backs rvSearchBar, which is separate from rv, the view behind mRv.
        target.rvSearchBar = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rvSearchBar'", RecyclerView.class);
        target.iv_search_bg = Utils.findRequiredViewAsType(source, R.id.iv_search_bg, "field 'iv_search_bg'", ImageView.class);
    }

    @Override
    public void unbind() {

        MassPatientEducationPatientListActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before anything else makes a repeat call hit the check above and throw.
        this.target = null;

        target.mRv = null;
        target.mTvSideBarHint = null;
        target.mIndexBar = null;
        target.rl_search = null;
        target.llLeft = null;
        target.tvSend = null;
        target.ll = null;
        target.etSearchText = null;
        target.tvAllSelect = null;
        target.rvSearchBar = null;
        target.iv_search_bg = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        llLeftView.setOnClickListener(null);
        llLeftView = null;

        tvSendView.setOnClickListener(null);
        tvSendView = null;

        tvAllSelectView.setOnClickListener(null);
        tvAllSelectView = null;

        // The base class is unbound last, after this level's fields and listeners are cleared.
        super.unbind();
    }
}
