/*
 * Binds the four views EditImageActivity needs from a root view into its fields, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content must already be set when it is called. unbind may run only once, because it
 * nulls the target and throws on any later call.
 */
package com.zenrilix.doctorapp.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.cropbitmap.LikeQQCropView;
import com.zenrilix.doctorapp.R;

public class EditImageActivity_ViewBinding implements Unbinder {
    private EditImageActivity target;

    @UiThread
    public EditImageActivity_ViewBinding(EditImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditImageActivity_ViewBinding(EditImageActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the ID is missing from source or the view there has a
        // different type.
        target.nav_left_text = Utils.findRequiredViewAsType(source, R.id.nav_left_text, "field 'nav_left_text'", TextView.class);
        target.ll_cancle = Utils.findRequiredViewAsType(source, R.id.ll_cancle, "field 'll_cancle'", LinearLayout.class);
        target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        target.likeView = Utils.findRequiredViewAsType(source, R.id.likeView, "field 'likeView'", LikeQQCropView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditImageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nav_left_text = null;
        target.ll_cancle = null;
        target.ll_save = null;
        target.likeView = null;
    }
}
