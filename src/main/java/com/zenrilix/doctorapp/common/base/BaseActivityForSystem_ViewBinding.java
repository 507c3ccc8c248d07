/*
 * Connects BaseActivityForSystem's back_img and dropdown views, when they exist in the window's
 * decor view or the given source, to its back method through ButterKnife's debouncing click
 * listener; unbind removes both listeners again.
 */
package com.zenrilix.doctorapp.common.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrilix.doctorapp.R;

public class BaseActivityForSystem_ViewBinding implements Unbinder {
  private BaseActivityForSystem target;

  private View view7f090095;

  private View view7f0901e8;

  @UiThread
  public BaseActivityForSystem_ViewBinding(BaseActivityForSystem target) {
    // The decor view spans the whole window, so the lookup covers the content layout too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivityForSystem_ViewBinding(final BaseActivityForSystem target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.back_img);
    // A missing view is skipped, so layouts without this id still bind.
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

  @CallSuper
  @Override
  public void unbind() {
    BaseActivityForSystem target = this.target;
    // target is nulled by the first call, so a second unbind throws instead of clearing again.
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
