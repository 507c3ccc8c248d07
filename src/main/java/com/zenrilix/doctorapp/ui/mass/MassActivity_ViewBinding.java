/*
 * Connects MassActivity's annotated fields to views in its layout and sends clicks on the draft
 * banner, back arrow and send button to its onClick. One constructor searches the window's decor
 * view; the other looks up each id under the given root and fails, naming the quoted field, if a
 * view is missing or has the wrong type. unbind clears the fields and click listeners and can
 * succeed only once.
 */
package com.zenrilix.doctorapp.ui.mass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.LinesEditView;

public class MassActivity_ViewBinding implements Unbinder {
  private MassActivity target;

  /**
   * Kept so that unbind can detach the listeners set on these views.
   */
  private View tvHaveDraftClickable;
  private View llLeftClickable;
  private View tvSendClickable;

  public MassActivity_ViewBinding(MassActivity target) {
    // The whole window is the search root, so this must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public MassActivity_ViewBinding(final MassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_have_draft, "field 'tvHaveDraft' and method 'onClick'");
    target.tvHaveDraft = Utils.castView(view, R.id.tv_have_draft, "field 'tvHaveDraft'", TextView.class);
    tvHaveDraftClickable = view;
    // The debouncing listener filters clicks that come in quick succession before calling
    // target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.llHaveDraft = Utils.findRequiredViewAsType(source, R.id.ll_have_draft, "field 'llHaveDraft'", LinearLayout.class);
    target.editview = Utils.findRequiredViewAsType(source, R.id.editview, "field 'editview'", LinesEditView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MassActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHaveDraft = null;
    target.llHaveDraft = null;
    target.editview = null;
    target.llLeft = null;
    target.tvSend = null;
    target.llRight = null;
    target.ll = null;

    // Removing the listeners stops the views from forwarding clicks to the released activity.
    tvHaveDraftClickable.setOnClickListener(null);
    tvHaveDraftClickable = null;
    llLeftClickable.setOnClickListener(null);
    llLeftClickable = null;
    tvSendClickable.setOnClickListener(null);
    tvSendClickable = null;
  }
}
