/*
 * Connects each view field of CreateMassSendMessageActivity to its view in the layout. It looks up
 * every id in the source view, casts the view to the field's type and writes it into the
 * activity's package-visible fields, which is why those fields cannot be private. The superclass
 * binds its own views first. unbind reverses this by nulling every field, and it can be called
 * only once.
 */
package com.zenrilix.doctorapp.ui.mass.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;
import com.zenrilix.doctorapp.view.LinesEditView;

public class CreateMassSendMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateMassSendMessageActivity target;

  public CreateMassSendMessageActivity_ViewBinding(CreateMassSendMessageActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public CreateMassSendMessageActivity_ViewBinding(CreateMassSendMessageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception that names the field when the id is missing or the view has a
    // different type.
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tim_message_input = Utils.findRequiredViewAsType(source, R.id.tim_message_input, "field 'tim_message_input'", LinesEditView.class);
    target.tvHaveDraft = Utils.findRequiredViewAsType(source, R.id.tv_have_draft, "field 'tvHaveDraft'", TextView.class);
    target.llHaveDraft = Utils.findRequiredViewAsType(source, R.id.ll_have_draft, "field 'llHaveDraft'", LinearLayout.class);
    target.cl_select_patient = Utils.findRequiredViewAsType(source, R.id.cl_select_patient, "field 'cl_select_patient'", ConstraintLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateMassSendMessageActivity target = this.target;
    // A second unbind call throws, because the target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_right = null;
    target.ll_left = null;
    target.tv_content = null;
    target.tim_message_input = null;
    target.tvHaveDraft = null;
    target.llHaveDraft = null;
    target.cl_select_patient = null;
    target.tv_right = null;

    super.unbind();
  }
}
