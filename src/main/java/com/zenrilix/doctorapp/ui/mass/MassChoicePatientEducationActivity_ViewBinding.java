/*
 * Connects each view field of MassChoicePatientEducationActivity to its layout view by id, and
 * disconnects them on unbind. The one-argument constructor searches the activity window's decor
 * view. Each lookup uses ButterKnife's findRequiredViewAsType, which fails with the quoted field
 * name when a view is missing or has a different type. unbind nulls every field and may run only
 * once per binding.
 */
package com.zenrilix.doctorapp.ui.mass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class MassChoicePatientEducationActivity_ViewBinding implements Unbinder {
  private MassChoicePatientEducationActivity target;

  public MassChoicePatientEducationActivity_ViewBinding(
      MassChoicePatientEducationActivity target) {
    // Searching the decor view means the layout must already be set; onCreate calls setContentView
    // before ButterKnife.bind for that reason.
    this(target, target.getWindow().getDecorView());
  }

  public MassChoicePatientEducationActivity_ViewBinding(MassChoicePatientEducationActivity target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view type
    // does not match.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll_choice_group = Utils.findRequiredViewAsType(source, R.id.ll_choice_group, "field 'll_choice_group'", LinearLayout.class);
    target.tvChoiceAll = Utils.findRequiredViewAsType(source, R.id.tv_choice_all, "field 'tvChoiceAll'", TextView.class);
    target.tvChoiceGroup = Utils.findRequiredViewAsType(source, R.id.tv_choice_group, "field 'tvChoiceGroup'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvChoiceSingle = Utils.findRequiredViewAsType(source, R.id.tv_choice_single, "field 'tvChoiceSingle'", TextView.class);
    target.ivChoiceGroupLeft = Utils.findRequiredViewAsType(source, R.id.iv_choice_group_left, "field 'ivChoiceGroupLeft'", ImageView.class);
    target.ivChoiceGroupRight = Utils.findRequiredViewAsType(source, R.id.iv_choice_group_right, "field 'ivChoiceGroupRight'", ImageView.class);
    target.ivChoiceGroupLeftAll = Utils.findRequiredViewAsType(source, R.id.iv_choice_group_left_all, "field 'ivChoiceGroupLeftAll'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.ivChoiceGroupLeftSingle = Utils.findRequiredViewAsType(source, R.id.iv_choice_group_left_single, "field 'ivChoiceGroupLeftSingle'", ImageView.class);
    target.llSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MassChoicePatientEducationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no reference to these views after unbinding.
    target.llLeft = null;
    target.tvSend = null;
    target.llRight = null;
    target.ll = null;
    target.ll_choice_group = null;
    target.tvChoiceAll = null;
    target.tvChoiceGroup = null;
    target.recyclerview = null;
    target.tvChoiceSingle = null;
    target.ivChoiceGroupLeft = null;
    target.ivChoiceGroupRight = null;
    target.ivChoiceGroupLeftAll = null;
    target.llAll = null;
    target.llGroup = null;
    target.ivChoiceGroupLeftSingle = null;
    target.llSingle = null;
  }
}
