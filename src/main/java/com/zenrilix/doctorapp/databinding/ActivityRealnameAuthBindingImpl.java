/*
 * Binds the activity_realname_auth layout, which has a LinearLayout root and two views with ids,
 * and no data variables. mapBindings fills a three-slot array. The constructor passes the two
 * child views to the superclass, keeps the root itself, tags the root and requests the first pass.
 * mDirtyFlags marks a pass as pending until executeBindings resets it to 0.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ActivityRealnameAuthBindingImpl extends ActivityRealnameAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 so a new instance is pending, then invalidateAll narrows it to 0x1. It is
     * changed only under the instance lock.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // titleBar takes slot 1 and fgContent slot 2. The private constructor passes bindings[2]
        // first because the superclass takes fgContent before titleBar.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.fgContent, 2);
    }

    public ActivityRealnameAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 3 slots are the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityRealnameAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[1]
            );
        // Slot 0 holds the root, kept privately because the superclass exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the first pass is requested only once the root carries this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, so nothing is stored and any id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view property depends on binding data.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
