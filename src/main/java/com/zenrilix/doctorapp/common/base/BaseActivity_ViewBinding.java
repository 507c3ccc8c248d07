/*
 * Connects BaseActivity's back_img and dropdown views to its back method with ButterKnife's
 * debouncing click listener. The fields view7f090095 and view7f0901e8 keep the views that were
 * found, so unbind can detach their listeners later and drop the references.
 */
package com.zenrilix.doctorapp.common.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrilix.doctorapp.R;

/**
 * BaseActivity 绑定视图控件
 */
public class BaseActivity_ViewBinding implements Unbinder {

    private BaseActivity target;
    private View view7f090095;
    private View view7f0901e8;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // The one-argument form searches the decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;
        View viewFillter;
        viewFillter = source.findViewById(R.id.back_img);
        // Each lookup returns null when the current layout lacks that id; such a view is left
        // unbound without error.
        if (viewFillter != null) {
            view7f090095 = viewFillter;
            viewFillter.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.back(p0);
                }
            });
        }
        viewFillter = source.findViewById(R.id.dropdown);
        if (viewFillter != null) {
            view7f0901e8 = viewFillter;
            viewFillter.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.back(p0);
                }
            });
        }

    }


    @CallSuper
    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // target doubles as the bound flag: it is nulled here, so calling unbind a second time
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        if (view7f090095 != null) {
            view7f090095.setOnClickListener(null);
            view7f090095 = null;
        }
        if (view7f0901e8 != null) {
            view7f0901e8.setOnClickListener(null);
            view7f0901e8 = null;
        }

    }
}
