/*
 * Connects RealNameActivity's annotated fields and its click method to the views in its layout,
 * and detaches them again. The constructor looks up each required view by id and stores it in the
 * activity field. It also gives both clickable views a DebouncingOnClickListener that forwards to
 * the activity's onClick. unbind clears the fields and listeners, and it may run only once.
 */
package com.zenrilix.doctorapp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;

public class RealNameActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RealNameActivity target;

    private View viewBtnGotoRealName;
    private View viewLlLeft;

    public RealNameActivity_ViewBinding(RealNameActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws an exception naming the field when the layout lacks the id, so
        // a missing view never leaves a null field behind.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_goto_real_name, "field 'btnGotoRealName' and method 'onClick'");
        target.btnGotoRealName = Utils.castView(view, R.id.btn_goto_real_name, "field 'btnGotoRealName'", Button.class);
        // The view is kept so that unbind can remove its listener later.
        viewBtnGotoRealName = view;
        // Debouncing drops a second click that arrives before the first one has been handled,
        // which adds to the activity's own canClick guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        viewLlLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etIdCard = null;
        target.btnGotoRealName = null;
        target.ll_left = null;

        viewBtnGotoRealName.setOnClickListener(null);
        viewBtnGotoRealName = null;
        viewLlLeft.setOnClickListener(null);
        viewLlLeft = null;

        super.unbind();
    }
}
