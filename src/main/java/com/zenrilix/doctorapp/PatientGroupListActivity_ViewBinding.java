/*
 * Binds PatientGroupListActivity's six view fields by id after the base class has bound its own,
 * and clears them again on unbind. A missing view, or one of the wrong type, makes
 * findRequiredViewAsType throw with the field name in its message.
 */
package com.zenrilix.doctorapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;

public class PatientGroupListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PatientGroupListActivity target;

  public PatientGroupListActivity_ViewBinding(PatientGroupListActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public PatientGroupListActivity_ViewBinding(PatientGroupListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_patient_group_list, "field 'recyclerView'", RecyclerView.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.cl_no_group = Utils.findRequiredViewAsType(source, R.id.cl_no_group, "field 'cl_no_group'", ConstraintLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientGroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind fail the check above. The base class's
    // fields are released last, through super.unbind.
    this.target = null;

    target.recyclerView = null;
    target.ll_left = null;
    target.ll_right = null;
    target.cl_no_group = null;
    target.tv_number = null;
    target.tv_content = null;

    super.unbind();
  }
}
