/*
 * Turns an inflated fragment_my_paper tree into a binding. mapBindings fills nine slots, with the
 * ConstraintLayout root in slot 0 and the eight views registered in sViewsWithIds in slots 1 to 8.
 * The constructor passes those views up to the parent's fields. Nothing is bound or observed, so
 * executeBindings only clears the dirty flag that invalidateAll sets. hasPendingBindings is true
 * between those two calls.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMyPaperBindingImpl extends FragmentMyPaperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id gets a fixed slot. Slot 0 is left for the root, so the listed ids run from 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * The -1 start counts as fully dirty until the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.clTop, 1);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvMore, 2);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvLook, 3);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llNoData, 4);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rvPropaganda, 6);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llBottom, 7);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvSend, 8);
    }

    public FragmentMyPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 9. The parent's second argument, llBottom, comes from bindings[7]
        // because R.id.llBottom maps to 7, while llNoData comes from bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // The root is a ConstraintLayout in slot 0. Its mapping tag is cleared, and setRootTag
        // records this binding on it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings stays true until executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with the flag's readers, since 64-bit writes to a plain field are not
        // atomic.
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
        // Accepts any id and discards the value.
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
