/*
 * Binds the activity_prescription_chinese layout, which has a LinearLayout root, one
 * FragmentContainerView with an id, and no data variables. mapBindings fills a two-slot array. The
 * constructor casts the slots, clears the root's tag, tags the root with this binding and requests
 * the first pass. mDirtyFlags then tracks whether that pass is still pending until executeBindings
 * clears it.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ActivityPrescriptionChineseBindingImpl extends ActivityPrescriptionChineseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds the root from slot 0 privately, because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks a new instance as pending before invalidateAll narrows the flags to 0x1. Access is
     * guarded by this instance's lock.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The fragment container takes slot 1 because slot 0 is the root, which is why the public
        // constructor asks mapBindings for 2 slots.
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }

    public ActivityPrescriptionChineseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityPrescriptionChineseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // There is nothing to store, so any id returns true.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
