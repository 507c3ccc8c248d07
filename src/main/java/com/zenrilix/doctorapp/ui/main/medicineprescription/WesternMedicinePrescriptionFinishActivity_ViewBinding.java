/*
 * Looks up each view that the prescription-finish activity uses by resource id and stores it in
 * the activity's matching field, then clears those fields again on unbind. Every lookup is
 * required, so the activity's layout must already be set and must contain each id with the
 * expected view class. Both constructors lead into the two-argument one. The first unbind call
 * leaves the activity holding none of these views, and any later unbind call throws.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class WesternMedicinePrescriptionFinishActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; once unbind sets it to null, that null marks the
     * bindings as already cleared.
     */
    private WesternMedicinePrescriptionFinishActivity target;

    /**
     * Searches from the window's decor view, so the whole window hierarchy, toolbar included, is
     * searched. If this is called before the content view is set, the first required lookup fails.
     */
    public WesternMedicinePrescriptionFinishActivity_ViewBinding(WesternMedicinePrescriptionFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequiredViewAsType call finds the view under source and casts it to the given
     * class. If the view is missing or has another type, it throws, with the quoted field
     * description in the message. Because of that, the first failing id stops binding and leaves
     * every later field unset.
     */
    public WesternMedicinePrescriptionFinishActivity_ViewBinding(WesternMedicinePrescriptionFinishActivity target, View source) {
        this.target = target;

        target.navLeftText = Utils.findRequiredViewAsType(source, R.id.nav_left_text, "field 'navLeftText'", TextView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.navRightTextButton = Utils.findRequiredViewAsType(source, R.id.nav_right_text_button, "field 'navRightTextButton'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
        target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
        target.tvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
        target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
        target.tvDiagnosisTitle = Utils.findRequiredViewAsType(source, R.id.tvDiagnosisTitle, "field 'tvDiagnosisTitle'", TextView.class);
        target.tvTemplateLabel = Utils.findRequiredViewAsType(source, R.id.tvTemplateLabel, "field 'tvTemplateLabel'", TextView.class);
        target.rvDrugsList = Utils.findRequiredViewAsType(source, R.id.rv_drugs_list, "field 'rvDrugsList'", RecyclerView.class);
        target.tvUnitNumber = Utils.findRequiredViewAsType(source, R.id.tv_unit_number, "field 'tvUnitNumber'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // The field name and the resource id differ here, so renaming the id in the layout means
        // changing it here as well.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_id, "field 'checkBox'", CheckBox.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tv_total_price_title = Utils.findRequiredViewAsType(source, R.id.tv_total_price_title, "field 'tv_total_price_title'", TextView.class);
        target.ll_patient_info = Utils.findRequiredViewAsType(source, R.id.ll_patient_info, "field 'll_patient_info'", LinearLayout.class);
        // This panel is cast to ConstraintLayout, while the patient panel above is a LinearLayout;
        // each cast must match the view class the layout really declares.
        target.llPatientInfoNotRealName = Utils.findRequiredViewAsType(source, R.id.llPatientInfoNotRealName, "field 'llPatientInfoNotRealName'", ConstraintLayout.class);
        target.tvPatientNameNotRealName = Utils.findRequiredViewAsType(source, R.id.tvPatientNameNotRealName, "field 'tvPatientNameNotRealName'", TextView.class);
        target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tvLookDetail, "field 'tvLookDetail'", TextView.class);
        target.llPreTips = Utils.findRequiredViewAsType(source, R.id.llPreTips, "field 'llPreTips'", LinearLayout.class);
        target.tvPreTips = Utils.findRequiredViewAsType(source, R.id.tvPreTips, "field 'tvPreTips'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field before touching the views, so a
        // repeated call sees null and throws instead of clearing twice.
        WesternMedicinePrescriptionFinishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to these views, so the view tree can
        // be released even if the activity object lives on. Any later use of these fields inside
        // the activity gets null.
        target.navLeftText = null;
        target.centerTitle = null;
        target.navRightTextButton = null;
        target.toolbar = null;
        target.tvPatientName = null;
        target.tvPatientAge = null;
        target.tvPatientSex = null;
        target.tvDiagnosis = null;
        target.tvDiagnosisTitle = null;
        target.tvTemplateLabel = null;
        target.rvDrugsList = null;
        target.tvUnitNumber = null;
        target.tvUnit = null;
        target.tvTotalPrice = null;
        target.tvSubmit = null;
        target.checkBox = null;
        target.llDiscount = null;
        target.tvDiscount = null;
        target.tv_total_price_title = null;
        target.ll_patient_info = null;
        target.llPatientInfoNotRealName = null;
        target.tvPatientNameNotRealName = null;
        target.tvLookDetail = null;
        target.llPreTips = null;
        target.tvPreTips = null;
    }
}
