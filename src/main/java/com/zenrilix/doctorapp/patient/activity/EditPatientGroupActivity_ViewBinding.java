/*
 * Binds EditPatientGroupActivity's seven annotated view fields to views looked up by id under the
 * source view, which is the window's decor view when only the activity is given.
 * findRequiredViewAsType finds each id and casts the view, and its description string names the
 * field in the error raised when a view is missing. unbind nulls the same fields.
 */
package com.zenrilix.doctorapp.patient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;

public class EditPatientGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EditPatientGroupActivity target;

    public EditPatientGroupActivity_ViewBinding(EditPatientGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPatientGroupActivity_ViewBinding(EditPatientGroupActivity target, View source) {
        // The base binding runs first, binding the fields declared on BaseActivity.
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_patient_group_list, "field 'recyclerView'", RecyclerView.class);
        target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        target.et_patient_group_name = Utils.findRequiredViewAsType(source, R.id.et_patient_group_name, "field 'et_patient_group_name'", EditText.class);
        target.tv_group_delete = Utils.findRequiredViewAsType(source, R.id.tv_group_delete, "field 'tv_group_delete'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    }

    @Override
    public void unbind() {
        EditPatientGroupActivity target = this.target;
        // Clearing target marks the binding as spent, so a second unbind throws instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ll_left = null;
        target.ll_right = null;
        target.et_patient_group_name = null;
        target.tv_group_delete = null;
        target.tv_title = null;
        target.tv_save = null;

        super.unbind();
    }
}
