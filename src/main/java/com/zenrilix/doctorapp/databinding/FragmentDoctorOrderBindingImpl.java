/*
 * Binds the doctor-order layout to typed view fields and keeps one dirty-flag word that decides
 * whether a rebind is pending. The public constructor has mapBindings fill a seven-slot array, and
 * the private constructor hands those slots to the parent type and calls invalidateAll.
 * invalidateAll sets a dirty bit and requests a rebind, and executeBindings only clears that bit,
 * because no variables are bound.
 */
package com.zenrilix.doctorapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrilix.doctorapp.R;

public class FragmentDoctorOrderBindingImpl extends FragmentDoctorOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view ID to its slot in the bindings array; slot 0 is kept for the root
        // LinearLayout, so the six IDs take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.flowMedicationTime, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.flowTaboo, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.edReplenish, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDoctorOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 7 sizes the array: the root plus the six mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDoctorOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observable local fields. Arguments follow the parent constructor's parameter order,
        // not slot order, so edReplenish from slot 6 comes first and titleBar from slot 1 comes
        // last.
        super(bindingComponent, root, 0
            , (com.zenrilix.doctorapp.view.LinesEditView) bindings[6]
            , (com.zenrilix.common.ui.flowlayout.FlowLayout) bindings[2]
            , (com.zenrilix.common.ui.flowlayout.FlowLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and replaces that value with
        // the single bit 0x1.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses makes hasPendingBindings report
            // false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
