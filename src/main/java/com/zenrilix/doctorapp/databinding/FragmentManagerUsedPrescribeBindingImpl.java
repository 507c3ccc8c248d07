/*
 * Builds the concrete binding for fragment_manager_used_prescribe. The constructor walks the
 * inflated tree once, collects the root and every view with an id into an indexed array, and hands
 * the views to the parent's final fields. The layout binds no variables and observes no fields, so
 * the dirty-flag cycle is bare. invalidateAll sets the flag and requests a rebind, executeBindings
 * only clears it, and hasPendingBindings reports whether that clear has happened yet.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentManagerUsedPrescribeBindingImpl extends FragmentManagerUsedPrescribeBinding  {

    /**
     * A null value means mapBindings has no included sub-layouts to bind here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * eight ids take slots 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so the binding counts as dirty from construction. The
     * constructor's invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.refreshLayout, 1);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.ll, 2);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvEditTip, 3);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvEdit, 4);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rvPrescription, 5);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llNoData, 6);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llAdd, 7);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvAdd, 8);
    }

    public FragmentManagerUsedPrescribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 9 covers slot 0 for the root plus eight id slots. For example, R.id.ll
        // maps to 2, so bindings[2] is cast to ConstraintLayout and becomes the ll field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentManagerUsedPrescribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the RelativeLayout root. Its tag is cleared after mapping, and setRootTag then
        // records this binding on root so a later bind on the same view can find it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings. Until that runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this is shared with hasPendingBindings and executeBindings. Plain long
        // writes are not atomic in Java, so the lock keeps a reader from seeing half an update.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
