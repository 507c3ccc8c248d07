package com.zenrilix.doctorapp.common.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrilix.doctorapp.R;

/**
 * ButterKnife binder for the base class; bind returns the Unbinder that onDestroy releases.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
    protected static class InnerUnbinder<T extends BaseActivity> implements Unbinder {
        protected T target;
        private View view2131296346;
        private View view2131296482;

        /**
         * Both views are optional, so layouts without them still bind. Each click calls back() on
         * the target, and rapid repeat clicks are debounced.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            final View view = finder.findOptionalView(source, R.id.back_img);
            if (view != null) {
                this.view2131296346 = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.back(clickedView);
                    }
                });
            }
            final View view2 = finder.findOptionalView(source, R.id.dropdown);
            if (view2 != null) {
                this.view2131296482 = view2;
                view2.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.back(clickedView);
                    }
                });
            }
        }

        /**
         * The target is nulled at the end, so a second unbind throws.
         */
        @Override
        public void unbind() {
            if (this.target != null) {
                if (this.view2131296346 != null) {
                    this.view2131296346.setOnClickListener(null);
                    this.view2131296346 = null;
                }
                if (this.view2131296482 != null) {
                    this.view2131296482.setOnClickListener(null);
                    this.view2131296482 = null;
                }
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }
}
