/*
 * Builds the view wiring for ActivityEdtitPrescriptionBinding from an inflated root view, with no
 * data variables. A static table gives each view id a slot number. The public constructor has
 * mapBindings fill a 76-slot array from the root. The private constructor casts each slot into the
 * superclass fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock. Construction ends with invalidateAll, so one rebind is queued, and
 * executeBindings only clears the flag again.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ActivityEdtitPrescriptionBindingImpl extends ActivityEdtitPrescriptionBinding  {

    /**
     * Null because the layout includes no other layouts that mapBindings would have to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is the slot in the bindings array where mapBindings
        // stores that view. Values run 1 to 75, and slot 0 is left for the root, so the array size
        // at the public constructor is 76. A new entry needs an unused slot and a matching size
        // increase.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.ll_top_tips, 3);
        sViewsWithIds.put(R.id.tv_prescription, 4);
        sViewsWithIds.put(R.id.tv_clear, 5);
        sViewsWithIds.put(R.id.tvAuditTip, 6);
        sViewsWithIds.put(R.id.llMedicationAdviceTips, 7);
        sViewsWithIds.put(R.id.tvMedicationAdviceTips, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.cl_pre_name_module, 10);
        sViewsWithIds.put(R.id.tvPreName, 11);
        sViewsWithIds.put(R.id.tv_hos_name_length, 12);
        sViewsWithIds.put(R.id.etPreName, 13);
        sViewsWithIds.put(R.id.llPatientModule, 14);
        sViewsWithIds.put(R.id.ll_patient, 15);
        sViewsWithIds.put(R.id.llPatientInfo, 16);
        sViewsWithIds.put(R.id.tv_patient_name, 17);
        sViewsWithIds.put(R.id.tv_patient_age, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.tv_patient_sex, 20);
        sViewsWithIds.put(R.id.tvInsurance1, 21);
        sViewsWithIds.put(R.id.tvInsurance2, 22);
        sViewsWithIds.put(R.id.tvEdit, 23);
        sViewsWithIds.put(R.id.tvRefreshPoint, 24);
        sViewsWithIds.put(R.id.tvSwitchPatient, 25);
        sViewsWithIds.put(R.id.tvReimbursementTip, 26);
        sViewsWithIds.put(R.id.llPatientInfoNotRealName, 27);
        sViewsWithIds.put(R.id.tvPatientNameNotRealName, 28);
        sViewsWithIds.put(R.id.clReimbursementType, 29);
        sViewsWithIds.put(R.id.tvReimbursementType, 30);
        sViewsWithIds.put(R.id.tvChronicSelect, 31);
        sViewsWithIds.put(R.id.tv_text, 32);
        sViewsWithIds.put(R.id.tv_disease_type, 33);
        sViewsWithIds.put(R.id.tv_content, 34);
        sViewsWithIds.put(R.id.ll_not_real_name_tip, 35);
        sViewsWithIds.put(R.id.iv_my_prescription_library, 36);
        sViewsWithIds.put(R.id.tv_my_cf, 37);
        sViewsWithIds.put(R.id.llChronicTipModule, 38);
        sViewsWithIds.put(R.id.tvChronicTip, 39);
        sViewsWithIds.put(R.id.llAddChronic, 40);
        sViewsWithIds.put(R.id.btnAddChronicTip, 41);
        sViewsWithIds.put(R.id.noDiagnosis, 42);
        sViewsWithIds.put(R.id.flowDiagnosis, 43);
        sViewsWithIds.put(R.id.llHistoryDiagnosis, 44);
        sViewsWithIds.put(R.id.flowHistoryDiagnosis, 45);
        sViewsWithIds.put(R.id.ivHistoryDiagnosisArrow, 46);
        sViewsWithIds.put(R.id.llLntelligentPrescriptionLibrary, 47);
        sViewsWithIds.put(R.id.ll_prescriptionlibrary_one, 48);
        sViewsWithIds.put(R.id.tv_prescriptionlibrary_one, 49);
        sViewsWithIds.put(R.id.ll_prescriptionlibrary_two, 50);
        sViewsWithIds.put(R.id.tv_prescriptionlibrary_two, 51);
        sViewsWithIds.put(R.id.ll_prescriptionlibrary_three, 52);
        sViewsWithIds.put(R.id.tv_prescriptionlibrary_three, 53);
        sViewsWithIds.put(R.id.rv_drugs, 54);
        sViewsWithIds.put(R.id.ll_add_drugs, 55);
        sViewsWithIds.put(R.id.llRelatedDrug, 56);
        sViewsWithIds.put(R.id.rvRelatedDrug, 57);
        sViewsWithIds.put(R.id.llPanSetting, 58);
        sViewsWithIds.put(R.id.cl_fee_setting, 59);
        sViewsWithIds.put(R.id.tvFeeTitle, 60);
        sViewsWithIds.put(R.id.tv_diagnosis_fee, 61);
        sViewsWithIds.put(R.id.ll_bottom_info, 62);
        sViewsWithIds.put(R.id.llInventoryShortageTips, 63);
        sViewsWithIds.put(R.id.ivTips, 64);
        sViewsWithIds.put(R.id.tv_tips, 65);
        sViewsWithIds.put(R.id.llPreTips, 66);
        sViewsWithIds.put(R.id.tvPreTips, 67);
        sViewsWithIds.put(R.id.tv_unit_number, 68);
        sViewsWithIds.put(R.id.tv_unit, 69);
        sViewsWithIds.put(R.id.tvLookDetail, 70);
        sViewsWithIds.put(R.id.tv_total_price_title, 71);
        sViewsWithIds.put(R.id.tv_total_price, 72);
        sViewsWithIds.put(R.id.llDiscount, 73);
        sViewsWithIds.put(R.id.tv_discount, 74);
        sViewsWithIds.put(R.id.tv_submit, 75);
    }

    /**
     * mapBindings walks the root's view tree once and returns an Object array indexed by the
     * values in sViewsWithIds. Index 0 holds the root, and a slot whose view is absent stays null.
     */
    public ActivityEdtitPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not slot order. For example,
     * the first view argument is bindings[41], which is the view registered under
     * R.id.btnAddChronicTip, and the next is bindings[59], registered under R.id.cl_fee_setting.
     * Reordering either list silently assigns views to the wrong fields or fails the casts. The 0
     * is the count of locally observed fields, which is consistent with onFieldChange never
     * reacting.
     */
    private ActivityEdtitPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.EditText) bindings[13]
            , (com.zenrilix.common.ui.flowlayout.FlowLayout) bindings[43]
            , (com.zenrilix.common.ui.flowlayout.FlowLayout) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[64]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (com.zenrilix.doctorapp.util.ScrollviewNestedRecyclerview) bindings[9]
            , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[68]
            );
        // Clears the tag on ll once the lookup no longer needs it. setRootTag then records this
        // binding on the root view, so that a later bind on the same root can find it.
        this.ll.setTag(null);
        setRootTag(root);
        // Must come last, after every field is set. It marks the binding dirty and asks for a
        // rebind, so executeBindings will run once.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit while holding the lock, then calls requestRebind outside the lock.
     * With no variables there is only this one bit to track.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction, or from any invalidateAll, until executeBindings resets the
     * flag to 0. The field starts with every bit set, so the binding reads as pending even before
     * the constructor's invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps nothing, because this binding declares no variables to
     * store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Returns false for every change, so observed objects never trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock and writes nothing to any view, so each view keeps
     * whatever state the layout and the calling code give it.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
