/*
 * Binds the drug-information layout to typed view references, with no data variables to push into
 * it. The static table gives each of the 35 identified views a slot number, and mapBindings uses
 * it to fill an Object array from the inflated root. The private constructor hands those slots to
 * the parent class's fields, tags the root and schedules a first pass. After that, invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag long, guarded by synchronizing on
 * the binding itself: it is set to 1 when a pass is wanted and cleared to 0 once the pass runs.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class FragmentAgreementRxDrugInfoBindingImpl extends FragmentAgreementRxDrugInfoBinding {

    /**
     * Stays null, so mapBindings sets up no nested layout bindings for this view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids take 1 through 35 and the array needs 36 entries. Adding a view means a
        // new slot here, a larger count in the public constructor and a matching argument in the
        // private one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDrugImg, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvSpec, 3);
        sViewsWithIds.put(R.id.tvCompany, 4);
        sViewsWithIds.put(R.id.tvLookDetail, 5);
        sViewsWithIds.put(R.id.tvDrugName, 6);
        sViewsWithIds.put(R.id.tvDrugNameContent, 7);
        sViewsWithIds.put(R.id.tvDrugCommonName, 8);
        sViewsWithIds.put(R.id.tvDrugCommonNameContent, 9);
        sViewsWithIds.put(R.id.tvDrugCf, 10);
        sViewsWithIds.put(R.id.tvDrugCfContent, 11);
        sViewsWithIds.put(R.id.tvDrugXz, 12);
        sViewsWithIds.put(R.id.tvDrugXzContent, 13);
        sViewsWithIds.put(R.id.tvSyz, 14);
        sViewsWithIds.put(R.id.tvSyzContent, 15);
        sViewsWithIds.put(R.id.tvGuige, 16);
        sViewsWithIds.put(R.id.tvGuigeContent, 17);
        sViewsWithIds.put(R.id.tvYfyl, 18);
        sViewsWithIds.put(R.id.tvYfylContent, 19);
        sViewsWithIds.put(R.id.tvBlfy, 20);
        sViewsWithIds.put(R.id.tvBlfyContent, 21);
        sViewsWithIds.put(R.id.tvJJ, 22);
        sViewsWithIds.put(R.id.tvJJContent, 23);
        sViewsWithIds.put(R.id.tvYxq, 24);
        sViewsWithIds.put(R.id.tvYxqContent, 25);
        sViewsWithIds.put(R.id.tvPzwh, 26);
        sViewsWithIds.put(R.id.tvPzwhContent, 27);
        sViewsWithIds.put(R.id.tvCc, 28);
        sViewsWithIds.put(R.id.tvCcContent, 29);
        sViewsWithIds.put(R.id.tvBz, 30);
        sViewsWithIds.put(R.id.tvBzContent, 31);
        sViewsWithIds.put(R.id.tvScqy, 32);
        sViewsWithIds.put(R.id.tvScqyContent, 33);
        sViewsWithIds.put(R.id.tvZysx, 34);
        sViewsWithIds.put(R.id.tvZysxContent, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAgreementRxDrugInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 36 as the slot count, one more than the highest slot in the table, so
        // bindings[35] (tvZysxContent) exists; this count must stay in step with the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentAgreementRxDrugInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The image
        // comes from bindings[1], then the tvBlfy pair from bindings[20] and [21], and so on. Each
        // cast must match the view class in the layout, or construction throws ClassCastException.
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (com.zenrilix.doctorapp.util.Rounded10ImageView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            );
        // Slot 0 holds the root LinearLayout, which has no entry in the id table and is reached
        // only through this slot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag to null once mapping has read it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so later lookups of the binding from that view
        // can find it.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the lock so that hasPendingBindings and executeBindings, which
        // read and clear the same field, see a consistent value; requestRebind is called only
        // after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed, including the all-ones starting value
            // of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id and value are accepted and dropped, and true is
        // reported either way.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no fields are observed and nothing here would need
        // a new pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass: no view here takes a bound value. After this,
        // hasPendingBindings reports false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
