/*
 * Renders a prescription history list with two row layouts: view type 1 for western prescriptions
 * and view type 2 for herbal ones. Each row is filled in convert from one RecordsDTO. Both
 * branches set the patient, the status text and colour, the wording of the look link, and a "set
 * as common" button. That button's visibility comes from isSelfOperatedCollaborativePrescription,
 * which compares the logged-in user id with the record's two doctor ids through parseLongSafely.
 * Taps on the submit and look views are registered as child clicks with the base adapter, so the
 * hosting screen tells them apart by view id.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.zenrilix.common.base.BaseMultiAdapter;
import com.zenrilix.common.base.BaseViewHolder;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.databinding.ItemManagerHistoryHebsPresBinding;
import com.zenrilix.doctorapp.databinding.ItemManagerHistoryWesternPresBinding;
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.WesternDrugsAdapter;

import java.util.List;

public class ManagerHistoryPreAdapter extends BaseMultiAdapter<UserPreMultipleData.RecordsDTO> {

    /**
     * Used for the inner drug list's layout manager and for string and colour resources, so it
     * must stay valid while rows are bound.
     */
    private Context context;

    /**
     * Registers one binding inflater per view type key, 1 for the western row and 2 for the herbal
     * row. It also registers the two view ids whose taps go to the child click listener instead of
     * the row click.
     */
    public ManagerHistoryPreAdapter(Context context,List<UserPreMultipleData.RecordsDTO> list) {
        super(list);
        LogCUtils.d("PreManagerUsedAdapter");
        this.context = context;
        addViewBinding(1, ItemManagerHistoryWesternPresBinding::inflate);
        addViewBinding(2, ItemManagerHistoryHebsPresBinding::inflate);
        addChildClickViewIds(R.id.tv_submit,R.id.tv_look);
    }

    @Override
    protected void convert(BaseViewHolder<ViewBinding> holder, UserPreMultipleData.RecordsDTO model) {
        LogCUtils.d("convert");
        ViewBinding binding_2 = holder.getBinding_2();
        if (binding_2 instanceof ItemManagerHistoryWesternPresBinding){
            ItemManagerHistoryWesternPresBinding itemManagerHistoryWesternPresBinding = (ItemManagerHistoryWesternPresBinding) binding_2;

            // Hidden when the logged-in doctor opened this prescription for another prescribing
            // doctor; see isSelfOperatedCollaborativePrescription.
            boolean canAddCommonOrder = !isSelfOperatedCollaborativePrescription(model);
            // Both labels start hidden so that a recycled row whose previous record had a patient
            // name or relation does not keep showing them.
            itemManagerHistoryWesternPresBinding.tvInquiryPatient.setVisibility(View.GONE);
            itemManagerHistoryWesternPresBinding.tvRelation.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(model.getInquiryPatientName())){
                itemManagerHistoryWesternPresBinding.tvInquiryPatient.setVisibility(View.VISIBLE);
                itemManagerHistoryWesternPresBinding.tvInquiryPatient.setText(model.getInquiryPatientName());
            }
            // Relation codes 1 to 6 map to fixed labels. Any other positive code shows the view
            // with empty text, and zero or below leaves it hidden from the reset above.
            if (model.getLoginUserRela() > 0){
                itemManagerHistoryWesternPresBinding.tvRelation.setVisibility(View.VISIBLE);
                String tvRelation = "";
                switch (model.getLoginUserRela()){
                    case 1:
                        tvRelation = "本人";
                        break;
                    case 2:
                        tvRelation = "父母";
                        break;
                    case 3:
                        tvRelation = "配偶";
                        break;
                    case 4:
                        tvRelation = "子女";
                        break;
                    case 5:
                        tvRelation = "亲属";
                        break;
                    case 6:
                        tvRelation = "朋友";
                        break;
                }
                itemManagerHistoryWesternPresBinding.tvRelation.setText(tvRelation);
            }

            itemManagerHistoryWesternPresBinding.tvTime.setText("");
            if (!TextUtils.isEmpty(model.getCreateTime())){
                itemManagerHistoryWesternPresBinding.tvTime.setText(model.getCreateTime());
            }
            itemManagerHistoryWesternPresBinding.tvClinicalDiagnosis.setText("");
            if (!StringUtils.isEmpty(model.getClinicalDiagnosis())){
                itemManagerHistoryWesternPresBinding.tvClinicalDiagnosis.setText(model.getClinicalDiagnosis());
            }
            // When drugs is null the inner list's adapter is removed so a recycled row shows nothing.
            if (model.getDrugs() != null) {
                itemManagerHistoryWesternPresBinding.rvDrugsList.setLayoutManager(new LinearLayoutManager(context));
                WesternDrugsAdapter drugsListAdapter = new WesternDrugsAdapter(model.getDrugs());
                itemManagerHistoryWesternPresBinding.rvDrugsList.setAdapter(drugsListAdapter);
            } else {
                itemManagerHistoryWesternPresBinding.rvDrugsList.setAdapter(null);
            }

            LogUtils.d("Status = " + model.getStatus());

            // In forbidden mode the row shows the suggestion title and uses the alternate
            // diagnosis caption and the shorter look label.
            boolean showSuggestionTitle = OpenRxModeHelper.isForbiddenMode(model.getOpenRxType());

            itemManagerHistoryWesternPresBinding.tvSuggestionTitle.setVisibility(showSuggestionTitle ? View.VISIBLE : View.GONE);
            itemManagerHistoryWesternPresBinding.tvDiagnosisTitle.setText(showSuggestionTitle ? "病情：" : "诊断：");
            itemManagerHistoryWesternPresBinding.tvLook.setText(showSuggestionTitle ? "查看" : "查看处方");

            boolean isAdviceMode = OpenRxModeHelper.isAdviceMode(model.getOpenRxType());
            // Statuses 0 and 10 are orange, 20 is green, and 30 and 40 are grey. Advice mode swaps
            // the string resource for a fixed label. Any other status leaves tvState with whatever
            // text and colour it had before.
            switch (model.getStatus()){
                case 0:
                    itemManagerHistoryWesternPresBinding.tvState.setText(isAdviceMode ? "待使用":context.getString(R.string.prescribe_state_0));
                    itemManagerHistoryWesternPresBinding.tvState.setTextColor(context.getResources().getColor(R.color.color_FF6D00));
                    break;
                case 10:
                    itemManagerHistoryWesternPresBinding.tvState.setText(isAdviceMode ? "已下单":context.getString(R.string.prescribe_state_10));
                    itemManagerHistoryWesternPresBinding.tvState.setTextColor(context.getResources().getColor(R.color.color_FF6D00));
                    break;
                case 20:
                    itemManagerHistoryWesternPresBinding.tvState.setText(isAdviceMode ? "已购买" :context.getString(R.string.prescribe_state_20));
                    itemManagerHistoryWesternPresBinding.tvState.setTextColor(context.getResources().getColor(R.color.color_87E03C));
                    break;
                case 30:
                    itemManagerHistoryWesternPresBinding.tvState.setText(isAdviceMode ? "已失效":context.getString(R.string.prescribe_state_30));
                    itemManagerHistoryWesternPresBinding.tvState.setTextColor(context.getResources().getColor(R.color.text_gray_C0C5C9));
                    break;
                case 40:
                    itemManagerHistoryWesternPresBinding.tvState.setText(isAdviceMode ? "已作废" :context.getString(R.string.prescribe_state_40));
                    itemManagerHistoryWesternPresBinding.tvState.setTextColor(context.getResources().getColor(R.color.text_gray_C0C5C9));
                    break;
            }
            itemManagerHistoryWesternPresBinding.tvPatientName.setText(model.getPatientName());
            itemManagerHistoryWesternPresBinding.tvClinicalDiagnosis.setText(model.getClinicalDiagnosis());

            // The default red "set as common" style is applied first so that a recycled row does
            // not keep the grey "already set" style.
            itemManagerHistoryWesternPresBinding.tvSubmit.setVisibility(canAddCommonOrder ? View.VISIBLE : View.GONE);
            itemManagerHistoryWesternPresBinding.tvSubmit.setText("设为常用");
            itemManagerHistoryWesternPresBinding.tvSubmit.setTextColor(context.getResources().getColor(R.color.FC2027));
            itemManagerHistoryWesternPresBinding.tvSubmit.setBackgroundResource(R.drawable.bg_white_stroke_ff4d4d_r20);

            // The grey "already set" style only applies when the button is visible and the record
            // is flagged as added to common use.
            if (canAddCommonOrder && model.isAddOftenUse()) {
                itemManagerHistoryWesternPresBinding.tvSubmit.setText("已设为常用");
                itemManagerHistoryWesternPresBinding.tvSubmit.setTextColor(context.getResources().getColor(R.color.color_BFC0C2));
                itemManagerHistoryWesternPresBinding.tvSubmit.setBackgroundResource(R.drawable.bg_white_stk_c4c7cd_r20);
            }
        } else if (binding_2 instanceof ItemManagerHistoryHebsPresBinding) {
            ItemManagerHistoryHebsPresBinding itemManagerHistoryHebsPresBinding = (ItemManagerHistoryHebsPresBinding) binding_2;
            boolean canAddCommonOrder = !isSelfOperatedCollaborativePrescription(model);
            // Unlike the western branch, the time is set without an empty check, so a null time
            // goes straight to the view.
            itemManagerHistoryHebsPresBinding.tvTime.setText(model.getCreateTime());
            boolean showSuggestionLook = OpenRxModeHelper.isForbiddenMode(model.getOpenRxType());
            itemManagerHistoryHebsPresBinding.tvLook.setText(showSuggestionLook ? "查看" : "查看处方");
            boolean isAdviceMode = OpenRxModeHelper.isAdviceMode(model.getOpenRxType());
            switch (model.getStatus()){
                case 0:
                    itemManagerHistoryHebsPresBinding.tvState.setText(isAdviceMode ? "待使用":context.getString(R.string.prescribe_state_0));
                    itemManagerHistoryHebsPresBinding.tvState.setTextColor(context.getResources().getColor(R.color.color_FF6D00));
                    break;
                case 10:
                    itemManagerHistoryHebsPresBinding.tvState.setText(isAdviceMode ? "已下单":context.getString(R.string.prescribe_state_10));
                    itemManagerHistoryHebsPresBinding.tvState.setTextColor(context.getResources().getColor(R.color.color_FF6D00));
                    break;
                case 20:
                    itemManagerHistoryHebsPresBinding.tvState.setText(isAdviceMode ? "已购买" :context.getString(R.string.prescribe_state_20));
                    itemManagerHistoryHebsPresBinding.tvState.setTextColor(context.getResources().getColor(R.color.color_87E03C));
                    break;
                case 30:
                    itemManagerHistoryHebsPresBinding.tvState.setText(isAdviceMode ? "已失效":context.getString(R.string.prescribe_state_30));
                    itemManagerHistoryHebsPresBinding.tvState.setTextColor(context.getResources().getColor(R.color.text_gray_C0C5C9));
                    break;
                case 40:
                    itemManagerHistoryHebsPresBinding.tvState.setText(isAdviceMode ? "已作废" :context.getString(R.string.prescribe_state_40));
                    itemManagerHistoryHebsPresBinding.tvState.setTextColor(context.getResources().getColor(R.color.text_gray_C0C5C9));
                    break;
            }

            itemManagerHistoryHebsPresBinding.tvPatientName.setText(model.getPatientName());

            // Only dosage types 1 and 2 have labels. Other values leave tvDosageType's previous
            // text.
            switch (model.getDosageType()){
                case 1:
                    itemManagerHistoryHebsPresBinding.tvDosageType.setText("中药饮片");
                    break;
                case 2:
                    itemManagerHistoryHebsPresBinding.tvDosageType.setText("中药颗粒");
                    break;
            }

            itemManagerHistoryHebsPresBinding.tvDiagnosis.setText(model.getClinicalDiagnosis());
            itemManagerHistoryHebsPresBinding.tvDialectical.setText(model.getDialectic());

            // A herbal record with null drugs lists no drug names.
            List<UserPreMultipleData.RecordsDTO.DrugListItemDTO> drugListItem = model.getDrugs();
            // Only the first three drugs are written, each as name, amount and "g,". For example,
            // drugs A 10 and B 5 give "A10g,B5g,".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; drugListItem != null && i < drugListItem.size(); i++) {
                if (i < 3) {
                    stringBuilder.append(drugListItem.get(i).getSpuName());
                    stringBuilder.append(drugListItem.get(i).getAmount());
                    stringBuilder.append("g,");
                }
            }

            // Drops the trailing comma, turning "A10g,B5g," into "A10g,B5g". An empty builder is
            // left untouched.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }


            // The suffix uses the record's drugCount rather than the list size. A drugCount of 5
            // appends the "5 herbs" phrase even if the list held only three entries.
            if (model.getDrugCount() > 3) {
                stringBuilder.append(" 等" + model.getDrugCount() + "味药材");
            }
            // Adds a second line with the total dose count. Without usage dosage data the summary
            // has just the drug text.
            if (model.getDrugUsageDosage() != null) {
                int dosesCount = model.getDrugUsageDosage().getDosesCount();
                stringBuilder.append(" \n共");
                stringBuilder.append(dosesCount);
                stringBuilder.append("剂");
            }

            itemManagerHistoryHebsPresBinding.tvHerbs.setText(stringBuilder);

            itemManagerHistoryHebsPresBinding.tvSubmit.setVisibility(canAddCommonOrder ? View.VISIBLE : View.GONE);
            itemManagerHistoryHebsPresBinding.tvSubmit.setText("设为常用");
            itemManagerHistoryHebsPresBinding.tvSubmit.setTextColor(context.getResources().getColor(R.color.FC2027));
            itemManagerHistoryHebsPresBinding.tvSubmit.setBackgroundResource(R.drawable.bg_white_stroke_ff4d4d_r20);

            if (canAddCommonOrder && model.isAddOftenUse()) {
                itemManagerHistoryHebsPresBinding.tvSubmit.setText("已设为常用");
                itemManagerHistoryHebsPresBinding.tvSubmit.setTextColor(context.getResources().getColor(R.color.color_BFC0C2));
                itemManagerHistoryHebsPresBinding.tvSubmit.setBackgroundResource(R.drawable.bg_white_stk_c4c7cd_r20);
            }
        }
    }

    /**
     * Returns true only when the logged-in id equals the id of the doctor who opened the
     * prescription and differs from the prescribing doctor id. For example, login "42", open
     * doctor "42" and prescribing doctor "7" give true, which hides the button. A prescribing
     * doctor of "42" gives false. A null model gives false.
     */
    private boolean isSelfOperatedCollaborativePrescription(UserPreMultipleData.RecordsDTO model) {
        if (model == null) {
            return false;
        }
        Long loginUserId = parseLongSafely(UserDao.getLoginUserId());
        Long rxDoctorId = parseLongSafely(model.getDoctorId());
        Long openRxDoctorId = parseLongSafely(model.getOpenRxDrId());
        // A missing or unparsable prescribing doctor id counts as different from the login id. A
        // missing login id or open doctor id makes the result false.
        return loginUserId != null
                && openRxDoctorId != null
                && loginUserId.equals(openRxDoctorId)
                && (rxDoctorId == null || !loginUserId.equals(rxDoctorId));
    }

    /**
     * Returns null for null, empty or non-numeric text such as "12a" rather than throwing. Callers
     * compare the boxed results with equals, so equal ids match even when they are different Long
     * objects.
     */
    private Long parseLongSafely(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
