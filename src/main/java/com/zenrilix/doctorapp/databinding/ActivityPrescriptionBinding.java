/*
 * Typed holder for the 78 id-bearing views of the activity_prescription layout, so screen code
 * reaches each view through a final field instead of a findViewById lookup and cast. A
 * layout-specific subclass from the data binding library finds the views and hands them to the
 * protected constructor, which stores each one once; the fields never change afterwards. Instances
 * come from the static inflate overloads, which inflate the layout through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a root already inflated. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated ones.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Being abstract, it is never constructed directly; inflate and bind return the library's subclass
 * typed as this class.
 */
public abstract class ActivityPrescriptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAddChronicTip;
    /**
     * This field and clReimbursementType are ConstraintLayout containers, so any child added at
     * run time is placed by constraint layout parameters rather than in sequence.
     */
    @NonNull
    public final ConstraintLayout clFeeSetting;
    @NonNull
    public final ConstraintLayout clReimbursementType;
    @NonNull
    public final FrameLayout flAiMedicationAnalyzing;
    @NonNull
    public final FrameLayout flAiMedicationEmpty;
    /**
     * Both flow fields use the shared FlowLayout from the common UI package, so the wrapping and
     * spacing of their children follow that class, not a framework layout.
     */
    @NonNull
    public final FlowLayout flowDiagnosis;
    @NonNull
    public final FlowLayout flowHistoryDiagnosis;
    @NonNull
    public final ImageView ivHistoryDiagnosisArrow;
    /**
     * Despite the iv prefix this is a RelativeLayout, not an ImageView, so image methods are not
     * available on it and a cast to ImageView would throw.
     */
    @NonNull
    public final RelativeLayout ivMyPrescriptionLibrary;
    @NonNull
    public final ImageView ivTips;
    /**
     * Declared only as View, so it offers generic View operations such as visibility and
     * background without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout ll;
    @NonNull
    public final LinearLayout llAddChronic;
    @NonNull
    public final LinearLayout llAddDrugs;
    @NonNull
    public final LinearLayout llAiMedicationRecommendation;
    /**
     * Typed as FrameLayout even though its name starts with ll, unlike its neighbour
     * llAiMedicationRecommendation, which is a LinearLayout.
     */
    @NonNull
    public final FrameLayout llAiMedicationRecommended;
    @NonNull
    public final LinearLayout llAiRecommendationDynamicList;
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
     * llPatient, llPatientInfo and llPatientInfoNotRealName are ConstraintLayout, not
     * LinearLayout, so LinearLayout-only calls such as setOrientation do not apply to them.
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
     * Like rvRelatedDrug below, this RecyclerView shows no items until both a layout manager and
     * an adapter are set on it.
     */
    @NonNull
    public final RecyclerView rvDrugs;
    @NonNull
    public final RecyclerView rvRelatedDrug;
    /**
     * Typed as the app's ScrollviewNestedRecyclerview from the util package, so its scrolling
     * follows that class rather than a framework ScrollView.
     */
    @NonNull
    public final ScrollviewNestedRecyclerview scrollview;
    /**
     * The same TitleBar type from the common UI package that the pre-prescription list binding
     * holds.
     */
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvAiMedicationAnalyzing;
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
    public final TextView tvPreTips;
    @NonNull
    public final TextView tvPrescription;
    /**
     * The library rows come in triples: each llPrescriptionlibrary container has a TextView field
     * with the same One, Two or Three suffix.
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
     * Parameters follow the ASCII order of the field names, not the order of views in the layout.
     * For example, tvPreTips comes before tvPrescription because uppercase T sorts before s, and
     * the library rows run One, Three, Two. Many neighbours share a type, so swapping two TextView
     * arguments still compiles but wires each field to the other's view; callers must keep this
     * exact order.
     */
    protected ActivityPrescriptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnAddChronicTip, ConstraintLayout clFeeSetting,
            ConstraintLayout clReimbursementType, FrameLayout flAiMedicationAnalyzing,
            FrameLayout flAiMedicationEmpty, FlowLayout flowDiagnosis,
            FlowLayout flowHistoryDiagnosis, ImageView ivHistoryDiagnosisArrow,
            RelativeLayout ivMyPrescriptionLibrary, ImageView ivTips, View line, RelativeLayout ll,
            LinearLayout llAddChronic, LinearLayout llAddDrugs,
            LinearLayout llAiMedicationRecommendation, FrameLayout llAiMedicationRecommended,
            LinearLayout llAiRecommendationDynamicList, LinearLayout llBottomInfo,
            LinearLayout llChronicTipModule, LinearLayout llContent, LinearLayout llDiscount,
            LinearLayout llHistoryDiagnosis, LinearLayout llInventoryShortageTips,
            LinearLayout llLntelligentPrescriptionLibrary, LinearLayout llMedicationAdviceTips,
            LinearLayout llNotRealNameTip, LinearLayout llPanSetting, ConstraintLayout llPatient,
            ConstraintLayout llPatientInfo, ConstraintLayout llPatientInfoNotRealName,
            LinearLayout llPatientModule, LinearLayout llPreTips, LinearLayout llPrescriptionlibraryOne,
            LinearLayout llPrescriptionlibraryThree, LinearLayout llPrescriptionlibraryTwo,
            LinearLayout llRelatedDrug, LinearLayout llTopTips, LinearLayout noDiagnosis,
            RecyclerView rvDrugs, RecyclerView rvRelatedDrug, ScrollviewNestedRecyclerview scrollview,
            TitleBar titleBar, TextView tvAiMedicationAnalyzing, TextView tvAuditTip,
            TextView tvChronicSelect, TextView tvChronicTip, TextView tvClear, TextView tvContent,
            TextView tvDiagnosisFee, TextView tvDiscount, TextView tvDiseaseType, TextView tvEdit,
            TextView tvFeeTitle, TextView tvInsurance1, TextView tvInsurance2, TextView tvLookDetail,
            TextView tvMedicationAdviceTips, TextView tvMyCf, TextView tvPatientAge,
            TextView tvPatientName, TextView tvPatientNameNotRealName, TextView tvPatientSex,
            TextView tvPreTips, TextView tvPrescription, TextView tvPrescriptionlibraryOne,
            TextView tvPrescriptionlibraryThree, TextView tvPrescriptionlibraryTwo,
            TextView tvRefreshPoint, TextView tvReimbursementTip, TextView tvReimbursementType,
            TextView tvSubmit, TextView tvSwitchPatient, TextView tvText, TextView tvTips,
            TextView tvTotalPrice, TextView tvTotalPriceTitle, TextView tvUnit, TextView tvUnitNumber) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks,
        // and it is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument into its final field, and all 78 happen here because
        // Java allows final fields to be assigned only in the constructor.
        this.btnAddChronicTip = btnAddChronicTip;
        this.clFeeSetting = clFeeSetting;
        this.clReimbursementType = clReimbursementType;
        this.flAiMedicationAnalyzing = flAiMedicationAnalyzing;
        this.flAiMedicationEmpty = flAiMedicationEmpty;
        this.flowDiagnosis = flowDiagnosis;
        this.flowHistoryDiagnosis = flowHistoryDiagnosis;
        this.ivHistoryDiagnosisArrow = ivHistoryDiagnosisArrow;
        this.ivMyPrescriptionLibrary = ivMyPrescriptionLibrary;
        this.ivTips = ivTips;
        this.line = line;
        this.ll = ll;
        this.llAddChronic = llAddChronic;
        this.llAddDrugs = llAddDrugs;
        this.llAiMedicationRecommendation = llAiMedicationRecommendation;
        this.llAiMedicationRecommended = llAiMedicationRecommended;
        this.llAiRecommendationDynamicList = llAiRecommendationDynamicList;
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
        this.tvAiMedicationAnalyzing = tvAiMedicationAnalyzing;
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
        this.tvInsurance1 = tvInsurance1;
        this.tvInsurance2 = tvInsurance2;
        this.tvLookDetail = tvLookDetail;
        this.tvMedicationAdviceTips = tvMedicationAdviceTips;
        this.tvMyCf = tvMyCf;
        this.tvPatientAge = tvPatientAge;
        this.tvPatientName = tvPatientName;
        this.tvPatientNameNotRealName = tvPatientNameNotRealName;
        this.tvPatientSex = tvPatientSex;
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
        this.tvUnitNumber = tvUnitNumber;
    }

    /**
     * Preferred entry when a parent is known: root lends its layout parameters to the inflated
     * root, and attachToRoot decides whether the view is also added to it.
     */
    @NonNull
    public static ActivityPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless the app has registered one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Callers that pass their own component bypass the default set in DataBindingUtil; the
        // layout id is fixed to activity_prescription.
        return ViewDataBinding.<ActivityPrescriptionBinding>inflateInternal(inflater, R.layout.activity_prescription, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no container layout parameters until it is
        // added, for example by setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form called with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityPrescriptionBinding>inflateInternal(inflater, R.layout.activity_prescription, null, false, component);
    }

    public static ActivityPrescriptionBinding bind(@NonNull View view) {
        // Use this on a view already inflated from activity_prescription; no new views are
        // created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The library checks the root's tag against activity_prescription and throws if the tag
        // names another layout.
        return (ActivityPrescriptionBinding)bind(component, view, R.layout.activity_prescription);
    }
}
