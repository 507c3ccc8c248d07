/*
 * Reads the patient and diagnosis from the launching Intent, loads the drugs saved in LitePal for
 * that patient id, lists them and shows their total. The total is clinic price times quantity for
 * each drug plus the diagnosis fee. submit sends the drugs to the Western prescription endpoint
 * under REQUEST_SUBMIT, but only once the confirm box is ticked and the list is not empty.
 * onSuccess, called back by the base activity after post, deletes those local rows and closes the
 * screen. The one records list feeds the display, the total and the request, so it reflects the
 * database as it was read in onCreate.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.PrecriptionDetailDrugsFinishAdapter;

import org.litepal.LitePal;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import sylavo.BaseUiActivity;
import sylavo.http.Result;

/**
 * Last step of a Western prescription: shows the patient, the diagnosis and the drugs kept locally
 * for the patient, with the total price; once the doctor ticks the check box, submits the
 * prescription and clears the patient's local drug list.
 */
public class WesternMedicinePrescriptionFinishActivity extends BaseUiActivity {

    /**
     * Tag passed to post and matched in onSuccess, so only the submit reply clears the local
     * drugs.
     */
    private static final int REQUEST_SUBMIT = 1;

    @BindView(R.id.nav_left_text)
    TextView navLeftText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.nav_right_text_button)
    TextView navRightTextButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @BindView(R.id.tv_diagnosis)
    TextView tvDiagnosis;
    @BindView(R.id.tvDiagnosisTitle)
    TextView tvDiagnosisTitle;
    @BindView(R.id.tvTemplateLabel)
    TextView tvTemplateLabel;
    @BindView(R.id.rv_drugs_list)
    RecyclerView rvDrugsList;
    @BindView(R.id.tv_unit_number)
    TextView tvUnitNumber;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.checkbox_id)
    CheckBox checkBox;
    @BindView(R.id.llDiscount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_total_price_title)
    TextView tv_total_price_title;
    @BindView(R.id.ll_patient_info)
    LinearLayout ll_patient_info;
    @BindView(R.id.llPatientInfoNotRealName)
    ConstraintLayout llPatientInfoNotRealName;
    @BindView(R.id.tvPatientNameNotRealName)
    TextView tvPatientNameNotRealName;
    @BindView(R.id.tvLookDetail)
    TextView tvLookDetail;
    @BindView(R.id.llPreTips)
    LinearLayout llPreTips;
    @BindView(R.id.tvPreTips)
    TextView tvPreTips;

    /**
     * Key for both the LitePal query in onCreate and the delete in onSuccess; if the extra is
     * missing it is null and submit stops at its empty check.
     */
    private String patientId;
    private String clinicalDiagnosis;
    private int diagnosisFee;
    /**
     * Replaced in onCreate by the query result; that same list instance goes to the adapter, the
     * total and the request body.
     */
    private List<RecordsBean> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_medicine_prescription_finish);
        ButterKnife.bind(this);
        centerTitle.setText("确认处方");
        navLeftText.setOnClickListener(v -> finish());

        patientId = getIntent().getStringExtra("patientId");
        clinicalDiagnosis = getIntent().getStringExtra("clinicalDiagnosis");
        diagnosisFee = getIntent().getIntExtra("diagnosisFee", 0);
        tvPatientName.setText(getIntent().getStringExtra("patientName"));
        tvPatientAge.setText(getIntent().getStringExtra("patientAge"));
        tvPatientSex.setText(getIntent().getStringExtra("patientSex"));
        // Diagnoses arrive joined by "|" and are shown with a full-width comma instead, e.g. "A|B"
        // shows as "A，B"; a missing diagnosis shows as blank.
        tvDiagnosis.setText(clinicalDiagnosis == null ? "" : clinicalDiagnosis.replace("|", "，"));
        tvTemplateLabel.setVisibility(View.GONE);
        llPreTips.setVisibility(View.GONE);
        llPatientInfoNotRealName.setVisibility(View.GONE);

        // Only rows stored under this patient id are read, so drugs picked for other patients stay
        // out of this prescription.
        records = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
        rvDrugsList.setLayoutManager(new LinearLayoutManager(this));
        rvDrugsList.setAdapter(new PrecriptionDetailDrugsFinishAdapter(records, this, this));
        // Example: drugs at 12.5 × 2 and 3.0 × 1 with a fee of 10 give 25 + 3 + 10 = 38, shown as
        // "¥38.00".
        double total = 0;
        for (RecordsBean bean : records) {
            total += bean.getClinicPrice() * bean.getNumber();
        }
        total += diagnosisFee;
        // Counts drug lines, not the units within them.
        tvUnitNumber.setText(String.valueOf(records.size()));
        // The pattern always prints two decimals and at least one integer digit, so 0.5 shows as
        // "0.50".
        tvTotalPrice.setText("¥" + new DecimalFormat("#####0.00").format(total));
        llDiscount.setVisibility(View.GONE);

        tvSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The confirm box is checked first, so an unticked box is reported even when the list is
        // also empty.
        if (!checkBox.isChecked()) {
            ToastUtils.showShort("请先确认处方信息");
            return;
        }
        if (records.isEmpty() || TextUtils.isEmpty(patientId)) {
            ToastUtils.showShort("处方中没有药品");
            return;
        }
        List<Map<String, Object>> drugList = new ArrayList<>();
        for (RecordsBean bean : records) {
            Map<String, Object> drug = new HashMap<>();
            drug.put("specCode", bean.getSpecCode());
            drug.put("amount", bean.getNumber());
            drug.put("usageFrequency", bean.getUsageFrequency());
            drug.put("usageDosage", bean.getUsageDosage());
            drug.put("usageTimeAndMethod", bean.getUsageTimeAndMethod());
            drug.put("description", bean.getDescription());
            drug.put("reimburseBusId", bean.getReimburseBusId());
            drugList.add(drug);
        }
        HashMap<String, Object> params = new HashMap<>();
        // The "patientId" parameter is filled from the "enquiryId" extra, not from the patientId
        // field. Age and gender are read as int extras defaulting to 0, apart from the display
        // strings set in onCreate.
        params.put("patientId", getIntent().getStringExtra("enquiryId"));
        params.put("clinicalDiagnosis", clinicalDiagnosis);
        params.put("diagnosisFee", diagnosisFee);
        // The name is taken from the text view, i.e. exactly what the screen showed.
        params.put("patientName", tvPatientName.getText().toString());
        params.put("patientAge", getIntent().getIntExtra("age", 0));
        params.put("patientGender", getIntent().getIntExtra("gender", 0));
        params.put("drugList", drugList);
        // The reply body is read as a plain Object; only the success callback below acts on it.
        post(REQUEST_SUBMIT, URLConfig.addWesternRx, params, Object.class);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if (requestCode == REQUEST_SUBMIT) {
            // The local rows are removed only after the server accepts the prescription, so a
            // failed request leaves the list in place to submit again.
            LitePal.deleteAll(RecordsBean.class, "patientId = ?", patientId);
            ToastUtils.showShort("处方已提交");
            finish();
        }
    }
}
