/*
 * Fills the abstract binding's ten view fields for activity_cj_image and runs a rebind cycle that
 * binds nothing. The public constructor walks the tree once with mapBindings, placing each view
 * with an id into the array slot given by sViewsWithIds. The private constructor then casts the
 * slots into the superclass parameters. mDirtyFlags, read and written under synchronized(this), is
 * set by invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package com.zenrilix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrilix.user.R;

/**
* DataBinding impl
*/
@SuppressWarnings("unchecked")
public class ActivityCjImageBindingImpl extends ActivityCjImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids take slots 1 to 10. For example, R.id.likeView
        // maps to slot 5, which is cast to LikeQQCropView and passed as likeView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nav_left_text, 2);
        sViewsWithIds.put(R.id.center_title, 3);
        sViewsWithIds.put(R.id.nav_right_text_edit, 4);
        sViewsWithIds.put(R.id.likeView, 5);
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.ll_cancle, 7);
        sViewsWithIds.put(R.id.tv_cancle, 8);
        sViewsWithIds.put(R.id.ll_save, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCjImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root plus ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCjImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, not slot order: centerTitle is slot 3,
        // the second argument is slot 5, and so on.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.github.cropbitmap.LikeQQCropView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 holds the root, a LinearLayout in this layout. Clearing its tag and then calling
        // setRootTag makes the root point back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any nonzero value means
                // pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId, since none is checked.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 was passed to super), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only clears the flags; hasPendingBindings stays
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
