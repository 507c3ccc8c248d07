/*
 * Connects WelcomeMessageActivity's annotated fields to views in its layout. Clicks on the demo
 * link, the right toolbar area and the left toolbar area all go to the activity's one onClick,
 * which tells them apart by view id. The views that carry listeners are kept so unbind can detach
 * those listeners as well as clearing the fields.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.LinesEditView;

public class WelcomeMessageActivity_ViewBinding implements Unbinder {
  private WelcomeMessageActivity target;

  private View showDemoView;

  private View llRightView;

  private View llLeftView;

  public WelcomeMessageActivity_ViewBinding(WelcomeMessageActivity target) {
    // Searches from the window's decor view, so the activity must set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeMessageActivity_ViewBinding(final WelcomeMessageActivity target, View source) {
    this.target = target;

    View view;
    target.editview = Utils.findRequiredViewAsType(source, R.id.editview, "field 'editview'", LinesEditView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // findRequiredView throws if the id is absent, and castView then checks the type. This lets
    // one view serve as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_showdemo, "field 'tvShowDemo' and method 'onClick'");
    target.tvShowDemo = Utils.castView(view, R.id.tv_showdemo, "field 'tvShowDemo'", TextView.class);
    showDemoView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap on save does not start two posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_left has no field in the activity, only a click handler, so just the view reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editview = null;
    target.tvSave = null;
    target.tvShowDemo = null;
    target.llRight = null;

    // Removing the listeners stops these views from calling into the activity once the bindings
    // are cleared.
    showDemoView.setOnClickListener(null);
    showDemoView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
