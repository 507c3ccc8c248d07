/*
 * Maps the nine id-tagged views of fragment_agreement_rx into a binding whose root is a
 * RelativeLayout, with no includes, variables or observed fields. The static SparseIntArray gives
 * each id a slot for mapBindings. The private constructor casts those slots into the parent's
 * handles. invalidateAll then sets the one dirty bit, which the next executeBindings clears.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentAgreementRxBindingImpl extends FragmentAgreementRxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 9 after the root at slot 0, so mapBindings is called for 10 slots; a
        // new id needs the next slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.clFirstType, 4);
        sViewsWithIds.put(R.id.rvLevel1Type, 5);
        sViewsWithIds.put(R.id.ivDownArrow, 6);
        sViewsWithIds.put(R.id.rvLevel2Type, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.rvLevel3Data, 9);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentAgreementRxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAgreementRxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by their table index, not by parameter position: llSearch is slot 1 but
        // the fifth view argument.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (View) bindings[2]
            , (LinearLayout) bindings[1]
            , (SmartRefreshLayout) bindings[8]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[9]
            );
        // The root is kept privately because the parent declares no handle for it; clearing its
        // tag leaves room for setRootTag.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so any pending pass is a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means the constructor's or a later invalidation has not yet been run through
            // executeBindings.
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
            // No variables exist, so clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
