/*
 * Fills the four view fields of an EditPatientGroupAdapter row holder from the row's view and
 * clears them again on unbind. Each lookup fails if its id is missing from the row layout, and
 * unbind throws if it runs after the target has already been released.
 */
package com.zenrilix.doctorapp.patient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.util.Rounded50ImageView;

public class EditPatientGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditPatientGroupAdapter.ViewHolder target;

  public EditPatientGroupAdapter$ViewHolder_ViewBinding(EditPatientGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar is cast to Rounded50ImageView, so the row layout must use that type for iv_head.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", Rounded50ImageView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.cl_item_add_group = Utils.findRequiredViewAsType(source, R.id.cl_item_add_group, "field 'cl_item_add_group'", ConstraintLayout.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditPatientGroupAdapter.ViewHolder target = this.target;
    // target is set to null just below, so this catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_patient_name = null;
    target.cl_item_add_group = null;
    target.delete_icon = null;
  }
}
