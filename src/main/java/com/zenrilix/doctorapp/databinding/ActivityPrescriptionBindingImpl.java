/*
 * Binds the prescription screen's layout to typed view references; the layout has no data
 * variables. A static table gives each view with an id a numbered slot. mapBindings walks the root
 * once and fills a 78-entry array, and the private constructor casts each entry and hands it to
 * the superclass. The long mDirtyFlags records whether a binding pass is pending: the constructor
 * calls invalidateAll, which marks it dirty and requests a rebind, and executeBindings later
 * clears it. Because there are no variables or observable fields, setVariable, executeBindings and
 * onFieldChange never touch a view.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ActivityPrescriptionBindingImpl extends ActivityPrescriptionBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind separately, so every view is
     * found directly in this hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so ids use
     * slots 1 to 77 and the array needs 78 entries. Adding a view here needs three matching
     * changes: a new unique slot, a larger count in the public constructor, and a cast at the
     * right position in the private one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending binding work. The value -1 sets every bit, so a new instance counts as
     * pending even before the constructor's invalidateAll narrows it to bit 0x1. It is read and
     * written only under this instance's lock.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // For example, the view with id llContent is stored in bindings[1], and the private
        // constructor passes it on as a LinearLayout.
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.ll_top_tips, 3);
        sViewsWithIds.put(R.id.tv_prescription, 4);
        sViewsWithIds.put(R.id.tv_clear, 5);
        sViewsWithIds.put(R.id.tvAuditTip, 6);
        sViewsWithIds.put(R.id.llMedicationAdviceTips, 7);
        sViewsWithIds.put(R.id.tvMedicationAdviceTips, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.llPatientModule, 10);
        sViewsWithIds.put(R.id.ll_patient, 11);
        sViewsWithIds.put(R.id.llPatientInfo, 12);
        // tv_patient_name lands in bindings[13], which the private constructor casts to TextView.
        // Two ids must never share a slot, or one view would overwrite the other in the array.
        sViewsWithIds.put(R.id.tv_patient_name, 13);
        sViewsWithIds.put(R.id.tv_patient_age, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.tv_patient_sex, 16);
        sViewsWithIds.put(R.id.tvInsurance1, 17);
        sViewsWithIds.put(R.id.tvInsurance2, 18);
        sViewsWithIds.put(R.id.tvEdit, 19);
        sViewsWithIds.put(R.id.tvRefreshPoint, 20);
        sViewsWithIds.put(R.id.tvSwitchPatient, 21);
        sViewsWithIds.put(R.id.tvReimbursementTip, 22);
        sViewsWithIds.put(R.id.llPatientInfoNotRealName, 23);
        sViewsWithIds.put(R.id.tvPatientNameNotRealName, 24);
        sViewsWithIds.put(R.id.clReimbursementType, 25);
        sViewsWithIds.put(R.id.tvReimbursementType, 26);
        sViewsWithIds.put(R.id.tvChronicSelect, 27);
        sViewsWithIds.put(R.id.tv_text, 28);
        sViewsWithIds.put(R.id.tv_disease_type, 29);
        sViewsWithIds.put(R.id.tv_content, 30);
        sViewsWithIds.put(R.id.ll_not_real_name_tip, 31);
        sViewsWithIds.put(R.id.iv_my_prescription_library, 32);
        sViewsWithIds.put(R.id.tv_my_cf, 33);
        sViewsWithIds.put(R.id.llChronicTipModule, 34);
        sViewsWithIds.put(R.id.tvChronicTip, 35);
        sViewsWithIds.put(R.id.llAddChronic, 36);
        sViewsWithIds.put(R.id.btnAddChronicTip, 37);
        sViewsWithIds.put(R.id.noDiagnosis, 38);
        sViewsWithIds.put(R.id.flowDiagnosis, 39);
        sViewsWithIds.put(R.id.llHistoryDiagnosis, 40);
        sViewsWithIds.put(R.id.flowHistoryDiagnosis, 41);
        sViewsWithIds.put(R.id.ivHistoryDiagnosisArrow, 42);
        sViewsWithIds.put(R.id.llLntelligentPrescriptionLibrary, 43);
        sViewsWithIds.put(R.id.ll_prescriptionlibrary_one, 44);
        sViewsWithIds.put(R.id.tv_prescriptionlibrary_one, 45);
        sViewsWithIds.put(R.id.ll_prescriptionlibrary_two, 46);
        sViewsWithIds.put(R.id.tv_prescriptionlibrary_two, 47);
        sViewsWithIds.put(R.id.ll_prescriptionlibrary_three, 48);
        sViewsWithIds.put(R.id.tv_prescriptionlibrary_three, 49);
        sViewsWithIds.put(R.id.ll_ai_medication_recommendation, 50);
        sViewsWithIds.put(R.id.fl_ai_medication_analyzing, 51);
        sViewsWithIds.put(R.id.tv_ai_medication_analyzing, 52);
        sViewsWithIds.put(R.id.ll_ai_medication_recommended, 53);
        sViewsWithIds.put(R.id.ll_ai_recommendation_dynamic_list, 54);
        sViewsWithIds.put(R.id.fl_ai_medication_empty, 55);
        sViewsWithIds.put(R.id.rv_drugs, 56);
        sViewsWithIds.put(R.id.ll_add_drugs, 57);
        sViewsWithIds.put(R.id.llRelatedDrug, 58);
        sViewsWithIds.put(R.id.rvRelatedDrug, 59);
        sViewsWithIds.put(R.id.llPanSetting, 60);
        sViewsWithIds.put(R.id.cl_fee_setting, 61);
        sViewsWithIds.put(R.id.tvFeeTitle, 62);
        sViewsWithIds.put(R.id.tv_diagnosis_fee, 63);
        sViewsWithIds.put(R.id.ll_bottom_info, 64);
        sViewsWithIds.put(R.id.llInventoryShortageTips, 65);
        sViewsWithIds.put(R.id.ivTips, 66);
        sViewsWithIds.put(R.id.tv_tips, 67);
        sViewsWithIds.put(R.id.llPreTips, 68);
        sViewsWithIds.put(R.id.tvPreTips, 69);
        sViewsWithIds.put(R.id.tv_unit_number, 70);
        sViewsWithIds.put(R.id.tv_unit, 71);
        sViewsWithIds.put(R.id.tvLookDetail, 72);
        sViewsWithIds.put(R.id.tv_total_price_title, 73);
        sViewsWithIds.put(R.id.tv_total_price, 74);
        sViewsWithIds.put(R.id.llDiscount, 75);
        sViewsWithIds.put(R.id.tv_discount, 76);
        // tv_submit takes the last slot, 77. The count of 78 given to mapBindings must stay one
        // above the highest slot, or this view would have no place in the array.
        sViewsWithIds.put(R.id.tv_submit, 77);
    }

    /**
     * mapBindings scans root's hierarchy once. It places each view whose id appears in
     * sViewsWithIds at its slot, puts the root at slot 0, and returns the filled array to the
     * private constructor.
     */
    public ActivityPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its widget type in the order the superclass constructor declares its
     * parameters. The 0 is the number of observable local fields, which fits onFieldChange never
     * reporting a change. A slot holding a view of another type would throw ClassCastException at
     * its cast. A misplaced cast of the same type would silently wire the wrong view into a field.
     */
    private ActivityPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[55]
            , (com.zenrilix.common.ui.flowlayout.FlowLayout) bindings[39]
            , (com.zenrilix.common.ui.flowlayout.FlowLayout) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[66]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (com.zenrilix.doctorapp.util.ScrollviewNestedRecyclerview) bindings[9]
            , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[70]
            );
        // Clears the tag on ll. The root is then tagged with this binding by setRootTag, which
        // runs only after the superclass has received all of its view references.
        this.ll.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. Until executeBindings runs, hasPendingBindings reports
        // true.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
