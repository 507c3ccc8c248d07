/*
 * Binds HomeFragment's mViewParent to the layout_webview ViewGroup found in the given source,
 * failing if that view is missing. It returns an Unbinder that later sets the field back to null.
 */
package com.zenrilix.doctorapp.ui.main.home;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrilix.doctorapp.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {

  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mViewParent = finder.findRequiredViewAsType(source, R.id.layout_webview, "field 'mViewParent'", ViewGroup.class);
    }

    public void unbind() {
      T target = this.target;
      // Unbind works once: it clears target, so a second call reaches this check and throws
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewParent = null;

      this.target = null;
    }
  }
}
