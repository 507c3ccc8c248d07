/*
 * Concrete binding for the drug-add layout that also drives a nested binding for the included
 * pharmacy bottom layout. mapBindings fills a 15-slot array from the ID map and the include table,
 * and the constructor then links the include as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the include, so parent
 * and child refresh together. Dirty bit 0x1 marks a change reported by the include, and bit 0x2
 * marks a full invalidation.
 */
package com.zenrilix.doctorapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrilix.doctorapp.BR;
import com.zenrilix.doctorapp.R;

public class FragmentDrugAddBindingImpl extends FragmentDrugAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the root FrameLayout at 0, the include at 1 and the thirteen ID-mapped
        // views at 2 to 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits under the view in slot 0; its binding goes to slot 1 and is inflated
        // from include_pharmacy_bottom_layout.
        sIncludes.setIncludes(0, 
            new String[] {"include_pharmacy_bottom_layout"},
            new int[] {1},
            new int[] {R.layout.include_pharmacy_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_drugs_list, 2);
        sViewsWithIds.put(R.id.rgSort, 3);
        sViewsWithIds.put(R.id.rbDefault, 4);
        sViewsWithIds.put(R.id.rbPrice, 5);
        sViewsWithIds.put(R.id.rbHot, 6);
        sViewsWithIds.put(R.id.rbIndex, 7);
        sViewsWithIds.put(R.id.tv_insurance_drug, 8);
        sViewsWithIds.put(R.id.tv_chronic_drug, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.rc_view_drugs, 11);
        sViewsWithIds.put(R.id.ll_no_data, 12);
        sViewsWithIds.put(R.id.iv_no_data, 13);
        sViewsWithIds.put(R.id.tvConfirm, 14);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDrugAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDrugAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field, the include, is watched as field 0. Arguments follow the parent's
        // parameter order, so the include from slot 1 comes first and tvInsuranceDrug from slot 8
        // comes last.
        super(bindingComponent, root, 1
            , (com.zenrilix.doctorapp.databinding.IncludePharmacyBottomLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // Links the include to this binding, so rebind requests raised inside the include are
        // passed up to this one.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value left by the field initializer with only the
                // full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh of this binding also resets the
        // include's dirty state.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked only after this binding's own flags are found clear; if either
        // one is dirty, the result is true.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle owner as this binding.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other field ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded(((com.zenrilix.doctorapp.databinding.IncludePharmacyBottomLayoutBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.zenrilix.doctorapp.databinding.IncludePharmacyBottomLayoutBinding Included, int fieldId) {
        // Only a change to all of the include's properties (BR._all) sets bit 0x1 and returns
        // true; a change to any single property returns false.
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
            mDirtyFlags = 0;
        }
        // The include runs its pending bindings right after this binding's flags are cleared.
        executeBindingsOn(included);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
