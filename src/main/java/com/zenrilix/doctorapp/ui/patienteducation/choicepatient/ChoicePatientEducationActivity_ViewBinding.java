/*
 * Wires the views of ChoicePatientEducationActivity's layout into the activity's fields, and later
 * clears them. The two-argument constructor looks up each view by resource id under a source view
 * and casts it to the field's type. The one-argument constructor uses the activity window's decor
 * view as that source. unbind then nulls every one of those fields and drops the target, so a
 * binder can be unbound only once.
 */
package com.zenrilix.doctorapp.ui.patienteducation.choicepatient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

/**
 * Holds the activity between binding and unbind; a null value marks this binder as already
 * unbound.
 */
public class ChoicePatientEducationActivity_ViewBinding implements Unbinder {
    private ChoicePatientEducationActivity target;

    public ChoicePatientEducationActivity_ViewBinding(ChoicePatientEducationActivity target) {
        // The decor view is the search root, so the activity's content view must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view only has to contain every listed id; the activity is the object whose fields
     * get filled.
     */
    public ChoicePatientEducationActivity_ViewBinding(ChoicePatientEducationActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class fails here, and the
        // quoted field name goes into the error message.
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
        ChoicePatientEducationActivity target = this.target;
        // A second unbind hits this check, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so the binder no longer keeps the activity reachable
        // once this method returns.
        this.target = null;

        // The fields are set to null in the same set as bound above, so any later use of them
        // fails fast with a null reference.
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
