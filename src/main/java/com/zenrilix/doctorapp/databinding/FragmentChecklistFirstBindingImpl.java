/*
 * Concrete binding for the checklist layout. A static table gives each view that has an id a slot,
 * the public constructor has mapBindings collect the views into a 17-slot array, and the private
 * constructor passes those slots to the superclass in field order. The layout declares no
 * variables and no observable fields. Because of that, the rebind cycle only sets and clears a
 * dirty-flag word and never writes to a view.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class FragmentChecklistFirstBindingImpl extends FragmentChecklistFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. Slot 0 is kept for the root, which
        // is why the ids start at 1 and 16 entries need 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.llPatientInfo, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.llPatientInfoContent, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvAge, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.tvSex, 8);
        sViewsWithIds.put(R.id.tvSwitchPatient, 9);
        sViewsWithIds.put(R.id.llPatientInfoContentNot, 10);
        sViewsWithIds.put(R.id.tvNameNot, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.rvEditChecklist, 13);
        sViewsWithIds.put(R.id.tvAddCheckList, 14);
        sViewsWithIds.put(R.id.llBottom, 15);
        sViewsWithIds.put(R.id.tvSend, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChecklistFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because this layout has no included bindings to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentChecklistFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot the table gave its view. For example, R.id.line maps to 7,
        // so bindings[7] becomes line, and R.id.tvSend maps to 16 for tvSend. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[12]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared here, and setRootTag below then
        // records this binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses, and it replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // pass in progress is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted, ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, which matches the 0 local fields passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no expression exists to push into the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
