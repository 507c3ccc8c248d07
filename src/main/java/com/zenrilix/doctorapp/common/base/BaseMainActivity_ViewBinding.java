/*
 * ButterKnife binding for BaseMainActivity: the constructor looks up back_img and dropdown in
 * source and sends debounced clicks on each view it finds to target.back. unbind removes those
 * listeners and drops the references.
 */
package com.zenrilix.doctorapp.common.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrilix.doctorapp.R;

public class BaseMainActivity_ViewBinding implements Unbinder {
  private BaseMainActivity target;

  private View view7f090095;

  private View view7f0901e8;

  /**
   * Uses the window's decor view as the search root.
   */
  public BaseMainActivity_ViewBinding(BaseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseMainActivity_ViewBinding(final BaseMainActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.back_img);
    if (view != null) {
      view7f090095 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
    }
    view = source.findViewById(R.id.dropdown);
    if (view != null) {
      view7f0901e8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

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
