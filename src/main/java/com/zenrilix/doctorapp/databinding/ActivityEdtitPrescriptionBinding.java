/*
 * Holds direct references to the views of the activity_edtit_prescription layout in public final
 * fields and provides the static inflate and bind entry points for that layout. The abstract class
 * only stores what its constructor is given. Fields and constructor parameters share one
 * alphabetical order, and each field is assigned exactly once there. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource; those without a component
 * argument use DataBindingUtil.getDefaultComponent(). Unlike the western template binding, it
 * holds no included binding, only plain views and widgets.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.util.ScrollviewNestedRecyclerview;

@SuppressWarnings("unchecked")
abstract public class ActivityEdtitPrescriptionBinding extends ViewDataBinding {

    /**
     * Is a TextView, not a Button, so it offers only TextView members such as text and click
     * listeners.
     */
    @NonNull
    public final TextView btnAddChronicTip;

    @NonNull
    public final ConstraintLayout clFeeSetting;

    @NonNull
    public final ConstraintLayout clPreNameModule;

    @NonNull
    public final ConstraintLayout clReimbursementType;

    @NonNull
    public final EditText etPreName;

    /**
     * flowDiagnosis and flowHistoryDiagnosis share the common FlowLayout type. Swapping their
     * constructor arguments compiles but binds each field to the other view.
     */
    @NonNull
    public final FlowLayout flowDiagnosis;

    @NonNull
    public final FlowLayout flowHistoryDiagnosis;

    @NonNull
    public final ImageView ivHistoryDiagnosisArrow;

    /**
     * Holds a RelativeLayout, not an ImageView, so ImageView calls such as setImageResource will
     * not compile on it.
     */
    @NonNull
    public final RelativeLayout ivMyPrescriptionLibrary;

    @NonNull
    public final ImageView ivTips;

    /**
     * Typed as a plain View, so only View-level properties such as visibility and background are
     * reachable through it.
     */
    @NonNull
    public final View line;

    /**
     * ll is a RelativeLayout, not a LinearLayout, so children added to it in code take
     * RelativeLayout.LayoutParams.
     */
    @NonNull
    public final RelativeLayout ll;

    @NonNull
    public final LinearLayout llAddChronic;

    @NonNull
    public final LinearLayout llAddDrugs;

    @NonNull
    public final LinearLayout llBottomInfo;

    @NonNull
    public final LinearLayout llChronicTipModule;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llDiscount;

    @NonNull
    public final LinearLayout llHistoryDiagnosis;

    @NonNull
    public final LinearLayout llInventoryShortageTips;

    @NonNull
    public final LinearLayout llLntelligentPrescriptionLibrary;

    @NonNull
    public final LinearLayout llMedicationAdviceTips;

    @NonNull
    public final LinearLayout llNotRealNameTip;

    @NonNull
    public final LinearLayout llPanSetting;

    /**
     * llPatient, llPatientInfo and llPatientInfoNotRealName are ConstraintLayouts. Children added
     * to them in code need ConstraintLayout.LayoutParams with constraints, or they sit at the
     * top-left corner.
     */
    @NonNull
    public final ConstraintLayout llPatient;

    @NonNull
    public final ConstraintLayout llPatientInfo;

    @NonNull
    public final ConstraintLayout llPatientInfoNotRealName;

    @NonNull
    public final LinearLayout llPatientModule;

    @NonNull
    public final LinearLayout llPreTips;

    /**
     * The three prescription-library LinearLayouts, like the TextViews with the same suffixes
     * further down, are ordered One, Three, Two alphabetically, not numerically. The constructor
     * takes them in that same order.
     */
    @NonNull
    public final LinearLayout llPrescriptionlibraryOne;

    @NonNull
    public final LinearLayout llPrescriptionlibraryThree;

    @NonNull
    public final LinearLayout llPrescriptionlibraryTwo;

    @NonNull
    public final LinearLayout llRelatedDrug;

    @NonNull
    public final LinearLayout llTopTips;

    @NonNull
    public final LinearLayout noDiagnosis;

    /**
     * Like any RecyclerView, rvDrugs and rvRelatedDrug show no rows until both a LayoutManager and
     * an adapter are attached.
     */
    @NonNull
    public final RecyclerView rvDrugs;

    @NonNull
    public final RecyclerView rvRelatedDrug;

    /**
     * Typed with ScrollviewNestedRecyclerview from the util package. If the layout changes this
     * view's class, this field and its constructor parameter must change with it, or the cast of
     * the found view fails.
     */
    @NonNull
    public final ScrollviewNestedRecyclerview scrollview;

    /**
     * Uses the same common TitleBar type as the western template binding.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAuditTip;

    @NonNull
    public final TextView tvChronicSelect;

    @NonNull
    public final TextView tvChronicTip;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDiagnosisFee;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvDiseaseType;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvFeeTitle;

    @NonNull
    public final TextView tvHosNameLength;

    /**
     * tvInsurance1 and tvInsurance2 differ only by suffix and by their position among the
     * constructor arguments.
     */
    @NonNull
    public final TextView tvInsurance1;

    @NonNull
    public final TextView tvInsurance2;

    @NonNull
    public final TextView tvLookDetail;

    @NonNull
    public final TextView tvMedicationAdviceTips;

    @NonNull
    public final TextView tvMyCf;

    @NonNull
    public final TextView tvPatientAge;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvPatientNameNotRealName;

    @NonNull
    public final TextView tvPatientSex;

    @NonNull
    public final TextView tvPreName;

    @NonNull
    public final TextView tvPreTips;

    @NonNull
    public final TextView tvPrescription;

    /**
     * Like the LinearLayouts above, these three come in One, Three, Two order, and the constructor
     * takes them the same way.
     */
    @NonNull
    public final TextView tvPrescriptionlibraryOne;

    @NonNull
    public final TextView tvPrescriptionlibraryThree;

    @NonNull
    public final TextView tvPrescriptionlibraryTwo;

    @NonNull
    public final TextView tvRefreshPoint;

    @NonNull
    public final TextView tvReimbursementTip;

    @NonNull
    public final TextView tvReimbursementType;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvSwitchPatient;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvTotalPriceTitle;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvUnitNumber;


    /**
     * Parameters follow the field order, and most share a type: dozens are TextViews and many are
     * LinearLayouts. Swapping two same-typed arguments in a call compiles silently and wires the
     * fields to the wrong views. Adding or removing a view means changing the field, this
     * parameter list and the matching assignment together.
     */
    protected ActivityEdtitPrescriptionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, TextView btnAddChronicTip, ConstraintLayout clFeeSetting,
        ConstraintLayout clPreNameModule, ConstraintLayout clReimbursementType, EditText etPreName,
        FlowLayout flowDiagnosis, FlowLayout flowHistoryDiagnosis, ImageView ivHistoryDiagnosisArrow,
        RelativeLayout ivMyPrescriptionLibrary, ImageView ivTips, View line, RelativeLayout ll,
        LinearLayout llAddChronic, LinearLayout llAddDrugs, LinearLayout llBottomInfo,
        LinearLayout llChronicTipModule, LinearLayout llContent, LinearLayout llDiscount,
        LinearLayout llHistoryDiagnosis, LinearLayout llInventoryShortageTips,
        LinearLayout llLntelligentPrescriptionLibrary, LinearLayout llMedicationAdviceTips,
        LinearLayout llNotRealNameTip, LinearLayout llPanSetting, ConstraintLayout llPatient,
        ConstraintLayout llPatientInfo, ConstraintLayout llPatientInfoNotRealName,
        LinearLayout llPatientModule, LinearLayout llPreTips,
        LinearLayout llPrescriptionlibraryOne, LinearLayout llPrescriptionlibraryThree,
        LinearLayout llPrescriptionlibraryTwo, LinearLayout llRelatedDrug, LinearLayout llTopTips,
        LinearLayout noDiagnosis, RecyclerView rvDrugs, RecyclerView rvRelatedDrug,
        ScrollviewNestedRecyclerview scrollview, TitleBar titleBar, TextView tvAuditTip,
        TextView tvChronicSelect, TextView tvChronicTip, TextView tvClear, TextView tvContent,
        TextView tvDiagnosisFee, TextView tvDiscount, TextView tvDiseaseType, TextView tvEdit,
        TextView tvFeeTitle, TextView tvHosNameLength, TextView tvInsurance1, TextView tvInsurance2,
        TextView tvLookDetail, TextView tvMedicationAdviceTips, TextView tvMyCf,
        TextView tvPatientAge, TextView tvPatientName, TextView tvPatientNameNotRealName,
        TextView tvPatientSex, TextView tvPreName, TextView tvPreTips, TextView tvPrescription,
        TextView tvPrescriptionlibraryOne, TextView tvPrescriptionlibraryThree,
        TextView tvPrescriptionlibraryTwo, TextView tvRefreshPoint, TextView tvReimbursementTip,
        TextView tvReimbursementType, TextView tvSubmit, TextView tvSwitchPatient, TextView tvText,
        TextView tvTips, TextView tvTotalPrice, TextView tvTotalPriceTitle, TextView tvUnit,
        TextView tvUnitNumber) {
        // The base constructor runs first with the local field count, so the base class has set up
        // its tracking before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddChronicTip = btnAddChronicTip;
        this.clFeeSetting = clFeeSetting;
        this.clPreNameModule = clPreNameModule;
        this.clReimbursementType = clReimbursementType;
        this.etPreName = etPreName;
        this.flowDiagnosis = flowDiagnosis;
        this.flowHistoryDiagnosis = flowHistoryDiagnosis;
        this.ivHistoryDiagnosisArrow = ivHistoryDiagnosisArrow;
        this.ivMyPrescriptionLibrary = ivMyPrescriptionLibrary;
        this.ivTips = ivTips;
        this.line = line;
        this.ll = ll;
        this.llAddChronic = llAddChronic;
        this.llAddDrugs = llAddDrugs;
        this.llBottomInfo = llBottomInfo;
        this.llChronicTipModule = llChronicTipModule;
        this.llContent = llContent;
        this.llDiscount = llDiscount;
        this.llHistoryDiagnosis = llHistoryDiagnosis;
        this.llInventoryShortageTips = llInventoryShortageTips;
        this.llLntelligentPrescriptionLibrary = llLntelligentPrescriptionLibrary;
        this.llMedicationAdviceTips = llMedicationAdviceTips;
        this.llNotRealNameTip = llNotRealNameTip;
        this.llPanSetting = llPanSetting;
        this.llPatient = llPatient;
        this.llPatientInfo = llPatientInfo;
        this.llPatientInfoNotRealName = llPatientInfoNotRealName;
        this.llPatientModule = llPatientModule;
        this.llPreTips = llPreTips;
        this.llPrescriptionlibraryOne = llPrescriptionlibraryOne;
        this.llPrescriptionlibraryThree = llPrescriptionlibraryThree;
        this.llPrescriptionlibraryTwo = llPrescriptionlibraryTwo;
        this.llRelatedDrug = llRelatedDrug;
        this.llTopTips = llTopTips;
        this.noDiagnosis = noDiagnosis;
        this.rvDrugs = rvDrugs;
        this.rvRelatedDrug = rvRelatedDrug;
        this.scrollview = scrollview;
        this.titleBar = titleBar;
        this.tvAuditTip = tvAuditTip;
        this.tvChronicSelect = tvChronicSelect;
        this.tvChronicTip = tvChronicTip;
        this.tvClear = tvClear;
        this.tvContent = tvContent;
        this.tvDiagnosisFee = tvDiagnosisFee;
        this.tvDiscount = tvDiscount;
        this.tvDiseaseType = tvDiseaseType;
        this.tvEdit = tvEdit;
        this.tvFeeTitle = tvFeeTitle;
        this.tvHosNameLength = tvHosNameLength;
        this.tvInsurance1 = tvInsurance1;
        this.tvInsurance2 = tvInsurance2;
        this.tvLookDetail = tvLookDetail;
        this.tvMedicationAdviceTips = tvMedicationAdviceTips;
        this.tvMyCf = tvMyCf;
        this.tvPatientAge = tvPatientAge;
        this.tvPatientName = tvPatientName;
        this.tvPatientNameNotRealName = tvPatientNameNotRealName;
        this.tvPatientSex = tvPatientSex;
        this.tvPreName = tvPreName;
        this.tvPreTips = tvPreTips;
        this.tvPrescription = tvPrescription;
        this.tvPrescriptionlibraryOne = tvPrescriptionlibraryOne;
        this.tvPrescriptionlibraryThree = tvPrescriptionlibraryThree;
        this.tvPrescriptionlibraryTwo = tvPrescriptionlibraryTwo;
        this.tvRefreshPoint = tvRefreshPoint;
        this.tvReimbursementTip = tvReimbursementTip;
        this.tvReimbursementType = tvReimbursementType;
        this.tvSubmit = tvSubmit;
        this.tvSwitchPatient = tvSwitchPatient;
        this.tvText = tvText;
        this.tvTips = tvTips;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalPriceTitle = tvTotalPriceTitle;
        this.tvUnit = tvUnit;
        // Last assignment; after the constructor returns, every field is fixed for the life of the
        // binding, since all are final.
        this.tvUnitNumber = tvUnitNumber;
    }

    @NonNull
    public static ActivityEdtitPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only lends layout parameters and the
        // caller must add the returned tree itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityEdtitPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_edtit_prescription through the data binding library, which
        // creates the concrete binding and passes component on for binding adapters.
        return ViewDataBinding.<ActivityEdtitPrescriptionBinding>inflateInternal(inflater, R.layout.activity_edtit_prescription, root, attachToRoot, component);
    }


    @NonNull
    public static ActivityEdtitPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityEdtitPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree comes back detached and its root's layout_
        // attributes are not yet turned into LayoutParams.
        return ViewDataBinding.<ActivityEdtitPrescriptionBinding>inflateInternal(inflater, R.layout.activity_edtit_prescription, null, false, component);
    }


    public static ActivityEdtitPrescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityEdtitPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a tree inflated from
        // activity_edtit_prescription, the layout the library looks up the binding for.
        return (ActivityEdtitPrescriptionBinding)bind(component, view, R.layout.activity_edtit_prescription);
    }
}
