/*
 * Connects the annotated view fields of SelectPatientActivity to the views with matching ids under
 * a source view, and sets them back to null on unbind. ButterKnife.bind in the activity uses it so
 * that onCreate can reach its views.
 */
package com.zenrilix.doctorapp.ui.main.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class SelectPatientActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; null afterwards, which marks the bindings as
     * cleared.
     */
    private SelectPatientActivity target;

    @UiThread
    public SelectPatientActivity_ViewBinding(SelectPatientActivity target) {
        // Uses the window's decor view as the source, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPatientActivity_ViewBinding(SelectPatientActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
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
    @CallSuper
    public void unbind() {
        SelectPatientActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        // Each field set in the constructor is set back to null here, and a view added to one list
        // needs adding to the other.
        target.llLeft = null;
        target.tvSend = null;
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
