/*
 * Concrete binding for the herbs prescription detail layout. A static table gives each identified
 * view a slot number. The public constructor has ViewDataBinding.mapBindings walk the inflated
 * tree into a 43-slot array, and the private constructor hands those slots to the parent in the
 * parent's parameter order. Slot 0 is the root RelativeLayout, which needs no table entry. The
 * class holds no variables and no observed fields, so the dirty-flag methods only record whether a
 * rebind was requested, and executeBindings has nothing to compute beyond clearing that flag.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ActivityHerbsPrescriptionDetailBindingImpl extends ActivityHerbsPrescriptionDetailBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings gets no include
     * information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array. Slots must stay unique and
        // below 43, the size passed to mapBindings, so adding a view means adding an entry here
        // and raising that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.llPrescriptionStatus, 2);
        sViewsWithIds.put(R.id.tvPreStatus, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tvHName, 5);
        sViewsWithIds.put(R.id.prescription_abandon, 6);
        sViewsWithIds.put(R.id.llPatientInfo, 7);
        sViewsWithIds.put(R.id.tvPatientName, 8);
        sViewsWithIds.put(R.id.tvPatientSex, 9);
        sViewsWithIds.put(R.id.tv_patient_age, 10);
        sViewsWithIds.put(R.id.llPatientInfoNotRealName, 11);
        sViewsWithIds.put(R.id.tvPatientNameNotRealName, 12);
        sViewsWithIds.put(R.id.tvTiem, 13);
        sViewsWithIds.put(R.id.tv_number, 14);
        sViewsWithIds.put(R.id.iv_rotate, 15);
        sViewsWithIds.put(R.id.tvTitle1, 16);
        sViewsWithIds.put(R.id.tvDiagnosis, 17);
        sViewsWithIds.put(R.id.tvTitle2, 18);
        sViewsWithIds.put(R.id.tvDialectical, 19);
        sViewsWithIds.put(R.id.tv3, 20);
        sViewsWithIds.put(R.id.tvDosageName, 21);
        sViewsWithIds.put(R.id.tvHerbsCont, 22);
        sViewsWithIds.put(R.id.rvHerbs, 23);
        sViewsWithIds.put(R.id.tvDosage, 24);
        sViewsWithIds.put(R.id.tvUsage, 25);
        sViewsWithIds.put(R.id.tvMakeType, 26);
        sViewsWithIds.put(R.id.tvDoctorRemark, 27);
        sViewsWithIds.put(R.id.tvDiagnosisFee, 28);
        sViewsWithIds.put(R.id.tvServiceFee, 29);
        sViewsWithIds.put(R.id.tvPatientVisible, 30);
        sViewsWithIds.put(R.id.tv_doctor_name, 31);
        sViewsWithIds.put(R.id.ivDoctorSign, 32);
        sViewsWithIds.put(R.id.llRxDoctor, 33);
        sViewsWithIds.put(R.id.rxDoctorName, 34);
        sViewsWithIds.put(R.id.ivRxDoctorSign, 35);
        sViewsWithIds.put(R.id.tv_examine_name, 36);
        sViewsWithIds.put(R.id.tv_check_name, 37);
        sViewsWithIds.put(R.id.tv_change_tip, 38);
        sViewsWithIds.put(R.id.llBottomInfo, 39);
        sViewsWithIds.put(R.id.line, 40);
        sViewsWithIds.put(R.id.tvSubmit, 41);
        sViewsWithIds.put(R.id.tvShowDetail, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityHerbsPrescriptionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the root's slot 0 plus the 42 identified views in slots 1 to 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityHerbsPrescriptionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Arguments follow the parent's parameter
        // order, not slot order. The first argument is bindings[32] because R.id.ivDoctorSign maps
        // to 32 above and ivDoctorSign is the parent's first view parameter; bindings[1], the
        // title bar, arrives fourteenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's view tag once mapping has read it; setRootTag on the next line then
        // ties this binding to root so later bind lookups on that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the flag becomes 1 and a rebind is queued;
        // hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads go through the instance lock, because a requested rebind can run
        // executeBindings later from the rebind path rather than from this caller.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock so the rebind request never runs while this object's monitor is
        // held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: 1 just after construction or invalidateAll, 0
            // once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so the value is discarded and true is returned for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed fields are registered (local field count 0), so no
        // change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole job; with no bound expressions no view is touched
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
