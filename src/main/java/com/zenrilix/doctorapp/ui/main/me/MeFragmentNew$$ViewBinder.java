/*
 * Binds the seven MeFragmentNew view fields from the layout and routes taps on ll_icon_certified
 * to the fragment's onClick. The constructor does every lookup, and any missing id makes the
 * Finder throw. unbind nulls those fields, removes the click listener and can run only once.
 */
package com.zenrilix.doctorapp.ui.main.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrilix.doctorapp.R;

public class MeFragmentNew$$ViewBinder<T extends MeFragmentNew> implements ViewBinder<T> {

  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MeFragmentNew> implements Unbinder {
    protected T target;
    /**
     * Holds the clickable view separately because unbind nulls target.llIconCertified but still
     * needs the view to drop its listener.
     */
    private View view2131296683;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.ivDoctorHead = finder.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'ivDoctorHead'", ImageView.class);
      target.tvDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
      target.tvDoctorLevel = finder.findRequiredViewAsType(source, R.id.tv_doctor_level, "field 'tvDoctorLevel'", TextView.class);
      target.ivCertified = finder.findRequiredViewAsType(source, R.id.iv_certified, "field 'ivCertified'", ImageView.class);
      target.ivDoctorLevel = finder.findRequiredViewAsType(source, R.id.iv_doctor_level, "field 'ivDoctorLevel'", ImageView.class);
      // One lookup serves both the field and the click handler, which is why the description names
      // both.
      View view = finder.findRequiredView(source, R.id.ll_icon_certified, "field 'llIconCertified' and method 'onClick'");
      target.llIconCertified = finder.castView(view, R.id.ll_icon_certified, "field 'llIconCertified'");
      view2131296683 = view;
      // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
      // being handled, then forwards the tapped view to target.onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.llSetting = finder.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    }

    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivDoctorHead = null;
      target.tvDoctorName = null;
      target.tvDoctorLevel = null;
      target.ivCertified = null;
      target.ivDoctorLevel = null;
      target.llIconCertified = null;
      target.llSetting = null;

      // Clearing the listener stops later taps from calling into the released fragment.
      view2131296683.setOnClickListener(null);
      view2131296683 = null;

      this.target = null;
    }
  }
}
