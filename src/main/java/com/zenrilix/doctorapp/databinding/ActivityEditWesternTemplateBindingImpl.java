/*
 * Concrete binding for activity_edit_western_template. It walks the inflated tree once to collect
 * the root RelativeLayout, ten views by id and the included bottom-stats binding, and hands them
 * to the parent constructor. For itself it keeps only a word of dirty flags. The layout declares
 * no variables, so all binding work is forwarding invalidation, the lifecycle owner and pending
 * bindings to the included binding.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenrilix.common.databinding.IncludeBottomStatsBinding;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.BR;
import com.zenrilix.doctorapp.R;

public class ActivityEditWesternTemplateBindingImpl extends ActivityEditWesternTemplateBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves 12 slots in the array that mapBindings fills: slot 0 is the root, slot 1 the
        // include, and slots 2 to 11 the views with ids listed below.
        sIncludes = new IncludedLayouts(12);
        // Declares that the view in slot 0 contains the include tagged include_bottom_stats, whose
        // binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_bottom_stats"},
            new int[] {1},
            new int[] {R.layout.include_bottom_stats});
        // Maps each view id to its slot. For example, R.id.etHosName goes to slot 6, which the
        // private constructor casts and passes as the etHosName argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.cl_pre_name, 3);
        sViewsWithIds.put(R.id.tv_hos_name, 4);
        sViewsWithIds.put(R.id.tv_hos_name_length, 5);
        sViewsWithIds.put(R.id.etHosName, 6);
        sViewsWithIds.put(R.id.cl_diagnosis, 7);
        sViewsWithIds.put(R.id.ll_diagnosis, 8);
        sViewsWithIds.put(R.id.llAddDiagnosis, 9);
        sViewsWithIds.put(R.id.tv_drugs_list, 10);
        sViewsWithIds.put(R.id.ll_add_drugs, 11);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bit 0 marks a change of the included binding and bit 1 a full rebind. The word starts with
     * every bit set, and the constructor narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditWesternTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns an Object[12], whose entries the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditWesternTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, id 0, which onFieldChange
        // treats as includeBottomStats.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (com.zenrilix.common.databinding.IncludeBottomStatsBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Makes this binding the container of the included one, so rebind requests raised by the
        // include are routed through this binding.
        setContainedBinding(this.includeBottomStats);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried from the layout; setRootTag then records this binding on
        // root so that bind can find it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright rather than OR-ing it in, because a full rebind covers
                // whatever bit 0 marked.
                mDirtyFlags = 0x2L;
        }
        includeBottomStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then asks the included binding, so
            // pending work in either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottomStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBottomStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottomStats((com.zenrilix.common.databinding.IncludeBottomStatsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottomStats(com.zenrilix.common.databinding.IncludeBottomStatsBinding IncludeBottomStats, int fieldId) {
        // Only a whole-object change marks bit 0. For example, flags of 0x2 become 0x3. Any other
        // fieldId returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before forwarding; the included binding then runs whatever it has
            // pending, whichever bit was set here.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBottomStats);
    }

    // This layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variableId by returning true without storing anything.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): includeBottomStats
        flag 1 (0x2L): null
    flag mapping end*/
}
