/*
 * Binds ImageActivity's imageView on top of the base activity bindings and sends its clicks to
 * target.onClick through a debouncing listener. unbind undoes this in reverse: it runs the base
 * unbind, clears the field, then detaches the listener.
 */
package com.zenrilix.doctorapp.im.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity$$ViewBinder;

public class ImageActivity$$ViewBinder<T extends ImageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ImageActivity>
      extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Keeps the bound view after construction so that unbind can remove its click listener even
     * after target.imageView has been cleared.
     */
    private View view2131296597;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      View view;
      view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
      target.imageView = (ImageView) finder.castView(view, R.id.imageView, "field 'imageView'");
      view2131296597 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is read into a local before super.unbind(), so the clearing below acts on the
      // same activity whatever the base unbind does to its own reference.
      T target = this.target;
      super.unbind();
      target.imageView = null;

      view2131296597.setOnClickListener(null);
      view2131296597 = null;
    }
  }
}
