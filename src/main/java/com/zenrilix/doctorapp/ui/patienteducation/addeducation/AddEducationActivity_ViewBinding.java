/*
 * Connects AddEducationActivity's tvConnect field to the tv_connect view. The one-argument
 * constructor searches the window's decor view, and unbind() nulls the field again.
 */
package com.zenrilix.doctorapp.ui.patienteducation.addeducation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class AddEducationActivity_ViewBinding implements Unbinder {

    private AddEducationActivity target;

    public AddEducationActivity_ViewBinding(AddEducationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddEducationActivity_ViewBinding(AddEducationActivity target, View source) {
        this.target = target;

        target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    }

    @Override
    public void unbind() {
        AddEducationActivity target = this.target;
        // unbind() works only once, because the first call clears target and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConnect = null;
    }
}
