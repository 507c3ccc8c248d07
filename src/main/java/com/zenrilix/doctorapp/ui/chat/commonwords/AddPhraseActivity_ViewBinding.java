/*
 * Binds AddPhraseActivity's views by id from its window or a given root, and sends the back and
 * send clicks to the activity's onClick through debouncing listeners. unbind undoes the binding:
 * it clears the fields, detaches the listeners and then lets the base binding unbind.
 */
package com.zenrilix.doctorapp.ui.chat.commonwords;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;
import com.zenrilix.doctorapp.view.LinesEditView;

public class AddPhraseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddPhraseActivity target;

  private View llLeftClickView;

  private View tvSendClickView;

  /**
   * Uses the window's decor view as the root when searching for the activity's views.
   */
  public AddPhraseActivity_ViewBinding(AddPhraseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPhraseActivity_ViewBinding(final AddPhraseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftClickView = view;
    // DebouncingOnClickListener passes the click on to target.onClick only while it is not in its
    // debounce window, so fast repeated taps do not trigger it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tim_message_input = Utils.findRequiredViewAsType(source, R.id.tim_message_input, "field 'tim_message_input'", LinesEditView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.phraseImagesGrid = Utils.findRequiredViewAsType(source, R.id.gl_phrase_images, "field 'phraseImagesGrid'", GridLayout.class);
  }

  @Override
  public void unbind() {
    AddPhraseActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tvSend = null;
    target.tim_message_input = null;
    target.tv_title = null;
    target.phraseImagesGrid = null;

    // Detaches the listeners so the cleared views no longer hold references to the activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;

    super.unbind();
  }
}
