/*
 * Builds the concrete binding for fragment_prescription_chinese. A static table gives the root,
 * the included bottom-stats layout and each view with an id a slot in an 89-entry array,
 * mapBindings fills that array from the inflated tree, and the private constructor casts the slots
 * into the base class's fields. Apart from holding views, the class tracks only the included
 * binding: one long of dirty flags records either that it changed or that everything must be
 * redone. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to the
 * included binding, and this binding sets no view values itself.
 */
package com.zenrilix.doctorapp.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.BR;

/**
 * Turns off lint's RestrictedApi check for the whole class, which uses library-internal members of
 * ViewDataBinding such as IncludedLayouts and mapBindings.
 */
@SuppressLint("RestrictedApi")
public class FragmentPrescriptionChineseBindingImpl extends FragmentPrescriptionChineseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 89 is the total slot count: slot 0 for the root, slot 1 for the include, and slots 2 to
        // 88 for views with ids. It must equal the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(89);
        // Declares that the view in slot 0, the root, contains one include of include_bottom_stats
        // whose binding goes into slot 1. mapBindings stores the binding object there, not a View,
        // which is why the constructor casts bindings[1] to IncludeBottomStatsBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_bottom_stats"},
            new int[] {1},
            new int[] {com.zenrilix.doctorapp.R.layout.include_bottom_stats});
        // Maps each view id to its slot, and ids missing from this table are not captured. For
        // example, R.id.title_bar maps to slot 2, and the constructor later reads bindings[2] as
        // the TitleBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.title_bar, 2);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llTopTips, 3);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvTipContent, 4);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvClear, 5);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.nestedScrollView, 6);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llPatientModule, 7);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.ll_patient_title, 8);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llPatientInfo, 9);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tv_patient_name, 10);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tv_patient_age, 11);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.line, 12);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tv_patient_sex, 13);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvInsurance1, 14);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvInsurance2, 15);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvRefreshPoint, 16);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvSwitchPatient, 17);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvReimbursementTip, 18);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llPatientInfoNotRealName, 19);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvPatientNameNotRealName, 20);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.clReimbursementType, 21);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvReimbursementType, 22);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvChronicSelect, 23);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvText, 24);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvDiseaseType, 25);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvContent, 26);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.cl_pre_name_module, 27);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvPreName, 28);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tv_hos_name_length, 29);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.etPreName, 30);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llDiagnosisModule, 31);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvMyPrescription, 32);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llDiagnosis, 33);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.etDiagnosis, 34);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llDialectical, 35);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.etDialectical, 36);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rlDiagnosis, 37);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.clPharmacy, 38);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvPharmacyTitle, 39);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvSupplierContent, 40);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvSwitchSupplier, 41);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llHerbsModule, 42);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvHerbsTitle, 43);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvStatistics, 44);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rvHerbs, 45);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvHerbsTips, 46);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvAddHerbs, 47);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llUsageModule, 48);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.clNum1, 49);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvNum1, 50);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.etNum1, 51);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.textView3, 52);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.constraintLayout, 53);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvNum3, 54);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.etNum2, 55);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.textView4, 56);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.constraintLayout2, 57);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvNum4, 58);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.etNum3, 59);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.textView5, 60);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvDays, 61);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvDaysTips, 62);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvDaysTips2, 63);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rgUsage, 64);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rbUsage1, 65);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rbUsage2, 66);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.clJX, 67);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rbJX1, 68);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rbJX2, 69);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.clAgreementRxJX, 70);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rbJX3, 71);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rbJX4, 72);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.etDoctorOrder, 73);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llSchemeSetting, 74);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.clDiagnosisFee, 75);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvDiagnosisFee, 76);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.clServiceFee, 77);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvServiceFeeTitle, 78);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.ivServiceFeeIcon, 79);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvServiceFee, 80);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvIsVisibleTitle, 81);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvIsVisibleIcon, 82);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rgIsVisible, 83);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rbVisible, 84);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.rbInvisible, 85);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.llBottomTips, 86);
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.ivBottomTips, 87);
        // Slot 88 is the highest, one below the array size of 89. Another id would need a larger
        // size both here and in mapBindings.
        sViewsWithIds.put(com.zenrilix.doctorapp.R.id.tvBottomTips, 88);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Entry point used when the layout is inflated or bound. It collects the view tree into the
     * 89-slot array and hands that array to the private constructor.
     */
    public FragmentPrescriptionChineseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[n] cast must agree with the slot table and with the parameter order of the
     * base constructor. For example, clAgreementRxJX is the first view parameter and reads slot
     * 70, because its id maps to 70. The 1 is the local field count, covering the included binding
     * as field 0.
     */
    private FragmentPrescriptionChineseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[36]
            , (android.widget.TextView) bindings[73]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[55]
            , (android.widget.EditText) bindings[59]
            , (android.widget.EditText) bindings[30]
            , (com.zenrilix.common.databinding.IncludeBottomStatsBinding) bindings[1]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[79]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RadioButton) bindings[85]
            , (android.widget.RadioButton) bindings[68]
            , (android.widget.RadioButton) bindings[69]
            , (android.widget.RadioButton) bindings[71]
            , (android.widget.RadioButton) bindings[72]
            , (android.widget.RadioButton) bindings[65]
            , (android.widget.RadioButton) bindings[66]
            , (android.widget.RadioButton) bindings[84]
            , (android.widget.RadioGroup) bindings[83]
            , (android.widget.RadioGroup) bindings[64]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            );
        // Registers includeBottomStats as local field 0, so its changes reach onFieldChange and it
        // is executed with this binding. This must follow super because the field is assigned
        // there.
        setContainedBinding(this.includeBottomStats);
        // Slot 0 is the root RelativeLayout, which has no entry in the id table, so it is kept
        // only in this private field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the root carried for mapping, leaving it empty after construction.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that DataBindingUtil.getBinding on that view
        // can return it.
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass, or executePendingBindings,
        // runs executeBindings.
        invalidateAll();
    }

    /**
     * Assigns flag 1 rather than OR-ing it in, so any pending flag 0 is replaced. The included
     * binding is invalidated directly and a rebind is then scheduled.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this object's lock, so a flag set by
        // onChangeIncludeBottomStats cannot interleave with a reset here.
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        includeBottomStats.invalidateAll();
        // Schedules the rebind instead of running it now, so several calls before the next pass
        // lead to one executeBindings.
        requestRebind();
    }

    /**
     * Returns true when this binding has any flag set or when the include has pending work of its
     * own. The include is queried only after this binding's lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottomStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so this method ignores both arguments, stores nothing and
     * returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to the include so that any lifecycle-aware observation there follows
     * the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBottomStats.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id. Only id 0, the include registered through setContainedBinding,
     * is handled, and any other id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottomStats((com.zenrilix.common.databinding.IncludeBottomStatsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported as BR._all sets flag 0 and returns true, so the base class schedules a
     * rebind. Any other field id from the include is ignored here.
     */
    private boolean onChangeIncludeBottomStats(com.zenrilix.common.databinding.IncludeBottomStatsBinding IncludeBottomStats, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears all flags before doing any work, so that changes arriving during execution set fresh
     * flags for the next pass instead of being wiped afterwards. It then runs the include's
     * pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBottomStats);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): includeBottomStats
        flag 1 (0x2L): null
    flag mapping end*/
}
