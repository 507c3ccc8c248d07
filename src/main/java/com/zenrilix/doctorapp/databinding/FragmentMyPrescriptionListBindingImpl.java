/*
 * Builds the fragment_my_prescription_list binding. mapBindings fills four slots, with the
 * LinearLayout root in slot 0 and titleBar, tabLayout and vp in slots 1 to 3, and the constructor
 * forwards the views to the parent's fields. The binding holds no variables or observables.
 * invalidateAll only sets a dirty bit, and executeBindings only clears it.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMyPrescriptionListBindingImpl extends FragmentMyPrescriptionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so the binding counts as dirty until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.titleBar, 1);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tabLayout, 2);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.vp, 3);
    }

    public FragmentMyPrescriptionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 is the three mapped ids plus the root. For example, bindings[1] is the TitleBar
        // because R.id.titleBar maps to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyPrescriptionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Slot 0 is the LinearLayout root. Clearing its tag and calling setRootTag lets a later
        // bind on root return this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until then, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked together with the flag's readers, because a long write is not atomic.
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
        // Returns true for any id and drops the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
