/*
 * Connects the fragment_add_checklist views to their binding, including an included
 * inc_checklist_btn layout whose binding is watched as an observable field. mDirtyFlags uses two
 * bits: 0x2 for a full invalidation and 0x1 for a change reported by the included binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding first and then forward to the included one, so parent and child are refreshed and
 * reported together. The layout declares no variables, so a pass only clears the mask and runs the
 * child's pass.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentAddChecklistBindingImpl extends FragmentAddChecklistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root, slot 1 the included layout, and slots 2 to 8 the seven
        // id-tagged views, matching the 9 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares that the root at slot 0 contains one inc_checklist_btn include, whose binding
        // goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"inc_checklist_btn"},
            new int[] {1},
            new int[] {R.layout.inc_checklist_btn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.clTip, 3);
        sViewsWithIds.put(R.id.ivTip, 4);
        sViewsWithIds.put(R.id.tvClose, 5);
        sViewsWithIds.put(R.id.rvCheckType, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.rvCheckItem, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAddChecklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the included binding, which is
        // the id onFieldChange checks.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (IncChecklistBtnBinding) bindings[1]
            , (ImageView) bindings[4]
            , (SmartRefreshLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[6]
            , (TitleBar) bindings[2]
            , (TextView) bindings[5]
            );
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.incChecklist);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the child is invalidated too so both rebind in the
                // same pass.
                mDirtyFlags = 0x2L;
        }
        incChecklist.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts even when this binding's own mask is clear.
        if (incChecklist.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        incChecklist.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncChecklist((IncChecklistBtnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncChecklist(IncChecklistBtnBinding IncChecklist, int fieldId) {
        switch (fieldId) {
            // 0 is the "all properties" field id
            case 0: {
                synchronized(this) {
                        // Sets the child-changed bit so hasPendingBindings reports true; returning
                        // true lets the change trigger a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pass runs after the mask is cleared, so the child still binds although this
        // layout sets nothing of its own.
        executeBindingsOn(incChecklist);
    }
}
