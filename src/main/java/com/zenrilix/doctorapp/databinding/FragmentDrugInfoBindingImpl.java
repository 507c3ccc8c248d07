/*
 * Concrete binding for the drug-info layout, with no variables and no includes. mapBindings places
 * the root FrameLayout in slot 0 and the thirteen ID-mapped views in slots 1 to 13. The private
 * constructor passes them to the parent in its parameter order. A single dirty bit, set by
 * invalidateAll and cleared by executeBindings, is all that hasPendingBindings checks.
 */
package com.zenrilix.doctorapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrilix.doctorapp.R;

public class FragmentDrugInfoBindingImpl extends FragmentDrugInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide where each view lands in the array built by mapBindings; for
        // example, R.id.recyclerView lands in slot 10, which the constructor casts to
        // RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_drugs_list, 1);
        sViewsWithIds.put(R.id.rgSort, 2);
        sViewsWithIds.put(R.id.rbDefault, 3);
        sViewsWithIds.put(R.id.rbPrice, 4);
        sViewsWithIds.put(R.id.rbHot, 5);
        sViewsWithIds.put(R.id.rbIndex, 6);
        sViewsWithIds.put(R.id.tv_insurance_drug, 7);
        sViewsWithIds.put(R.id.tv_chronic_drug, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.ll_no_data, 11);
        sViewsWithIds.put(R.id.iv_no_data, 12);
        sViewsWithIds.put(R.id.tvConfirm, 13);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDrugInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 14 is the root plus thirteen mapped IDs; the highest slot in the map must stay below
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDrugInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind as soon as construction ends.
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
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound by expressions, so a rebind only clears the dirty bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
