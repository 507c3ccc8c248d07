/*
 * Looks up the toolbar and the phrase container by id, in the activity's decor view or a given
 * root, and assigns them to the activity's fields. unbind sets those fields to null and drops the
 * target.
 */
package com.zenrilix.doctorapp.ui.chat.commonwords;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class PhraseEditActivity_ViewBinding implements Unbinder {
  private PhraseEditActivity target;

  public PhraseEditActivity_ViewBinding(PhraseEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhraseEditActivity_ViewBinding(PhraseEditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_phrase_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhraseEditActivity target = this.target;
    // A second unbind call throws, because the target reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.empty_view = null;
  }
}
