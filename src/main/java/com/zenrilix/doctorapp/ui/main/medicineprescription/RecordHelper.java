/*
 * Keeps each patient's prescription drugs as RecordsBean rows in a local LitePal table, building
 * those rows from several server response shapes. Most saveDrugList overloads map a source list
 * through a convertDrugInfo variant. They then ask shouldBlockNonForbiddenImport whether the rows
 * already stored allow the import, and only after that delete the patient's rows and insert the
 * new ones. When any incoming drug carries the prescriptionForbiddenEnable flag, or the source's
 * openRxType forces that mode, the import overloads write only flagged rows. Single-drug edits go
 * through findExists, which also collapses duplicate rows per patient and specCode. The merge
 * paths call OpenRxModeHelper to prune unflagged rows around the save.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData;
import com.zenrilix.common.network.entiry.prescription.LastPrescriptionDetailData;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.HistoryDrugsListData;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.UsedRecordsData;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Holds no fields of its own: every method reads or writes RecordsBean rows through LitePal. Rows
 * are keyed by patientId, and by specCode as well for single-drug operations.
 */
public class RecordHelper {
    /**
     * Private, so the only instance is the one created inside RecordHelperHolder.
     */
    private RecordHelper() {

    }

    /**
     * Returns the holder's instance. It is created once, on first access to RecordHelperHolder,
     * because a class is initialized only once; no explicit locking is needed.
     */
    public static RecordHelper getInstance() {
        return RecordHelperHolder.instance;
    }

    /**
     * Replaces the patient's stored drugs with a UsedRecordsData list. A null record or a null or
     * empty list clears every row for the patient instead of leaving the old prescription in
     * place.
     */
    public void saveDrugList(String patientId, UsedRecordsData usedRecordsData) {
        if (usedRecordsData == null || usedRecordsData.getDrugListItem() == null || usedRecordsData.getDrugListItem().isEmpty()) {
            LitePal.deleteAll(RecordsBean.class, "patientId = ?", patientId);
            return;
        }

        List<UsedRecordsData.DrugListItemBean> drugListItemBeans = usedRecordsData.getDrugListItem();
        // Computed once before the loop because the same value drives both the block check and
        // which rows the loop keeps.
        boolean containsForbiddenUsedDrug = hasForbiddenUsedDrug(drugListItemBeans);
        // The check runs before anything is deleted. When it blocks, its toast is shown and the
        // patient's current rows stay exactly as they were.
        if (shouldBlockNonForbiddenImport(patientId, containsForbiddenUsedDrug)) {
            return;
        }
        // Full replace: every old row for the patient is removed, including drugs absent from the
        // new list.
        LitePal.deleteAll(RecordsBean.class, "patientId = ?", patientId);
        for (UsedRecordsData.DrugListItemBean drugInfo : drugListItemBeans) {
            RecordsBean recordsBean = convertDrugInfo(drugInfo, patientId);
            // If at least one incoming drug is flagged, unflagged drugs are dropped. For example,
            // three drugs with only the second flagged save just that one; with none flagged, all
            // three are saved.
            if (!containsForbiddenUsedDrug || recordsBean.isPrescriptionForbiddenEnable()) {
                recordsBean.save();
            }
        }
    }


    /**
     * Same replace flow for a UserPreMultipleData record, with an extra mode read from the
     * record's openRxType.
     */
    public void saveDrugList(String patientId, UserPreMultipleData.RecordsDTO usedRecordsData) {
        if (usedRecordsData == null || usedRecordsData.getDrugListItem() == null || usedRecordsData.getDrugListItem().isEmpty()) {
            LitePal.deleteAll(RecordsBean.class, "patientId = ?", patientId);
            return;
        }

        List<UserPreMultipleData.RecordsDTO.DrugListItemDTO> drugListItemBeans = usedRecordsData.getDrugListItem();
        // In that mode the whole list counts as flagged, whatever the individual drugs report.
        boolean forbiddenMode = OpenRxModeHelper.isForbiddenMode(usedRecordsData.getOpenRxType());
        boolean containsForbiddenUserPreDrug = forbiddenMode || hasForbiddenUserPreDrug(drugListItemBeans);
        if (shouldBlockNonForbiddenImport(patientId, containsForbiddenUserPreDrug)) {
            return;
        }
        LitePal.deleteAll(RecordsBean.class, "patientId = ?", patientId);
        for (UserPreMultipleData.RecordsDTO.DrugListItemDTO drugInfo : drugListItemBeans) {
            RecordsBean recordsBean = convertDrugInfo(drugInfo, patientId);
            // Forcing the flag on every bean makes the filter below keep all of them, so in this
            // mode nothing is dropped.
            if (forbiddenMode) {
                recordsBean.setPrescriptionForbiddenEnable(true);
            }
            if (!containsForbiddenUserPreDrug || recordsBean.isPrescriptionForbiddenEnable()) {
                recordsBean.save();
            }
        }
    }


    /**
     * Replaces the patient's rows with beans that are already built. Unlike the DTO overloads, a
     * null or empty list returns without deleting anything.
     */
    public void saveDrugList(String patientId, List<RecordsBean> recordsBeans) {
        if (recordsBeans == null || recordsBeans.isEmpty()) {
            return;
        }
        // The flag test here looks at the beans themselves, through OpenRxModeHelper, instead of
        // at a server DTO.
        if (shouldBlockNonForbiddenImport(patientId, OpenRxModeHelper.hasForbiddenDrug(recordsBeans))) {
            return;
        }
        // keepForbiddenOnly is applied to the list before the old rows are deleted; whatever the
        // list holds afterwards is what gets saved.
        OpenRxModeHelper.keepForbiddenOnly(recordsBeans);
        LitePal.deleteAll(RecordsBean.class, "patientId = ?", patientId);
        // patientId is not set here, so each bean must already carry it or later patientId queries
        // won't find the row. Callers such as updateDrugListInfo reset the id to 0 so that these
        // saves insert new rows.
        for (RecordsBean recordsBean : recordsBeans) {
            recordsBean.save();
        }
    }

    /**
     * 向现有处方中追加药品，不先删除已有记录。
     */
    public void addDrugList(List<RecordsBean> recordsBeans) {
        if (recordsBeans == null || recordsBeans.isEmpty()) {
            return;
        }
        // No patient filter, block check or flag filtering happens here. Beans loaded from the
        // table keep their id, so LitePal's save() updates them, while beans reset to id 0 are
        // inserted.
        for (RecordsBean recordsBean : recordsBeans) {
            recordsBean.save();
        }
    }


    /**
     * Same replace flow for one history record. Its drugs come from getDrugs, and its openRxType
     * can force every drug to count as flagged.
     */
    public void saveDrugList(String patientId, HistoryDrugsListData.DataDTO.RecordsDTO usedRecordsData) {
        if (usedRecordsData == null || usedRecordsData.getDrugs() == null || usedRecordsData.getDrugs().isEmpty()) {
            LitePal.deleteAll(RecordsBean.class, "patientId = ?", patientId);
            return;
        }

        List<HistoryDrugsListData.DataDTO.RecordsDTO.DrugsDTO> drugListItemBeans = usedRecordsData.getDrugs();
        boolean forbiddenMode = OpenRxModeHelper.isForbiddenMode(usedRecordsData.getOpenRxType());
        // Either the record-level mode or any single flagged drug switches the import to
        // flagged-only.
        boolean containsForbiddenHistoryDrug = forbiddenMode || hasForbiddenHistoryDrug(drugListItemBeans);
        if (shouldBlockNonForbiddenImport(patientId, containsForbiddenHistoryDrug)) {
            return;
        }
        LitePal.deleteAll(RecordsBean.class, "patientId = ?", patientId);
        for (HistoryDrugsListData.DataDTO.RecordsDTO.DrugsDTO drugInfo : drugListItemBeans) {
            RecordsBean recordsBean = convertDrugInfo(drugInfo, patientId);
            // With the flag forced on each bean, the check below saves every history drug while
            // the mode is on.
            if (forbiddenMode) {
                recordsBean.setPrescriptionForbiddenEnable(true);
            }
            if (!containsForbiddenHistoryDrug || recordsBean.isPrescriptionForbiddenEnable()) {
                recordsBean.save();
            }
        }
    }

    /**
     * 保存或者更新药品
     */
    public void saveOrUpdateDrugNumber(RecordsBean recordsBean, String patientId) {
        // A quantity of 0 means removal. Every row for this patient and specCode is deleted,
        // duplicates included, and nothing is inserted.
        if (recordsBean.getNumber() == 0) {
            LitePal.deleteAll(RecordsBean.class, "patientId = ? and specCode = ?", patientId, recordsBean.getSpecCode());
        } else {

            // findExists also deletes duplicate rows, so at most one stored row is left for the
            // update below.
            RecordsBean existingRecord = findExists(patientId, recordsBean.getSpecCode());
            if (existingRecord == null) {
                // Setting patientId and resetting the id to 0 makes save() insert a fresh row for
                // this patient, whatever id the bean carried before.
                recordsBean.setPatientId(patientId);
                recordsBean.assignBaseObjId(0);
                recordsBean.save();
            } else {
                // 如果记录已存在但数量不为0，更新记录
                existingRecord.setNumber(recordsBean.getNumber());
                // Only the number is copied onto the stored row, so its other stored fields, such
                // as usage settings, are kept when updateAll writes the row back under the same
                // patient and specCode condition.
                existingRecord.updateAll("patientId = ? and specCode = ?", patientId, recordsBean.getSpecCode());
            }
        }
    }

    /**
     * Sets reimburseBusId on each given bean and writes it to the stored rows that match patient
     * and specCode. A bean with no stored row changes nothing in the table. The list must not be
     * null, since it is iterated directly.
     */
    public void updateListForIsUseInsurance(String patientId, int reimburseBusId, List<RecordsBean> list) {
        for (RecordsBean recordsBean : list) {
            recordsBean.setReimburseBusId(reimburseBusId);
            recordsBean.updateAll("patientId = ? and specCode = ?", patientId, recordsBean.getSpecCode());
        }
    }


    /**
     * Upsert keyed by patient and specCode. Unlike saveOrUpdateDrugNumber, an existing row is
     * overwritten with the incoming bean's fields instead of only its number, and a zero number is
     * not treated as removal.
     */
    public void saveOrUpdateDrug(RecordsBean recordsBean, String patientId) {
        RecordsBean existingRecord = findExists(patientId, recordsBean.getSpecCode());
        if (existingRecord == null) {
            recordsBean.setPatientId(patientId);
            recordsBean.assignBaseObjId(0);

            recordsBean.save();
        } else {
            // The update branch does not set patientId on the bean; the condition alone selects
            // which rows change.
            recordsBean.updateAll("patientId = ? and specCode = ?", patientId, recordsBean.getSpecCode());

        }
    }


    /**
     * 保存历史处方
     */
    public void saveDrugList(String patientId, LastPrescriptionDetailData.DataBean dataBean) {
        // A null response is ignored and the stored rows are left as they are.
        if (dataBean == null) {
            return;
        }
        // The response-level openRxType decides whether every drug is forced to flagged; the drug
        // list itself comes from getDrugs.
        saveDrugList(patientId, dataBean.getDrugs(), OpenRxModeHelper.isForbiddenMode(dataBean.getOpenRxType()));
    }

    public void saveDrugList(String patientId, LastPrescriptionDetailData.DataBean.DrugsBean drugsBean) {
        // Public entry without forced mode, so only the per-drug flags decide the filtering.
        saveDrugList(patientId, drugsBean, false);
    }

    /**
     * Shared body of both last-prescription overloads. When forceForbiddenMode is true, every
     * converted row is marked flagged, so all of them pass the save filter.
     */
    private void saveDrugList(String patientId, LastPrescriptionDetailData.DataBean.DrugsBean drugsBean, boolean forceForbiddenMode) {
        // Unlike the UsedRecordsData and history overloads, an empty list returns here without
        // clearing the patient's rows.
        if (drugsBean == null || drugsBean.getDrugList() == null || drugsBean.getDrugList().isEmpty()) {
            return;
        }

        List<LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean> drugListBeans = drugsBean.getDrugList();
        boolean containsForbiddenLastPrescriptionDrug = forceForbiddenMode || hasForbiddenLastPrescriptionDrug(drugListBeans);
        if (shouldBlockNonForbiddenImport(patientId, containsForbiddenLastPrescriptionDrug)) {
            return;
        }
        LitePal.deleteAll(RecordsBean.class, "patientId = ?", patientId);
        for (LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean drugInfo : drugListBeans) {
            RecordsBean recordsBean = convertDrugInfo(drugInfo, patientId);
            if (forceForbiddenMode) {
                recordsBean.setPrescriptionForbiddenEnable(true);
            }
            if (!containsForbiddenLastPrescriptionDrug || recordsBean.isPrescriptionForbiddenEnable()) {
                recordsBean.save();
            }
        }
    }


    /**
     * Callers rely on this both to find a row and to collapse duplicates. After it runs, a later
     * updateAll by patient and specCode touches a single row; for example, three matching rows are
     * cut down to one.
     */
    private RecordsBean findExists(String patientId, String specCode) {
        List<RecordsBean> records = LitePal.where("patientId = ? and specCode = ?", patientId, specCode).find(RecordsBean.class);

        if (records != null && !records.isEmpty()) {
            // 如果找到的记录不止一个，删除多余的记录，保留第一个
            if (records.size() > 1) {
                for (int i = 1; i < records.size(); i++) {
                    records.get(i).delete(); // 删除多余的记录
                }
            }
            return records.get(0); // 返回第一个记录
        }

        return null; // 如果没有找到记录，返回null
    }


    /**
     * Rebuilds the patient's prescription from a fresh server drug list, carrying over price
     * adjustments and usage settings from any row already stored under the same specCode. The
     * final saveDrugList call replaces every stored row for the patient, so drugs missing from
     * this list are removed.
     */
    public void updateDrugListInfo(String patientId, AddDrugsNewData addDrugsNewData) {
        if (addDrugsNewData == null || addDrugsNewData.getDrugInfoList() == null || addDrugsNewData.getDrugInfoList().isEmpty()) {
            return;
        }
        List<RecordsBean> drugList = new ArrayList<>();
        for (AddDrugsNewData.DrugInfoListDTO drugInfoListDTO : addDrugsNewData.getDrugInfoList()) {
            // This lookup must run before saveDrugList deletes the old rows; done afterwards,
            // there would be no stored values left to carry over.
            RecordsBean oldData = findExists(patientId, drugInfoListDTO.getSpecCode());
            RecordsBean recordsBean = new RecordsBean();
            // For a drug already stored, its commission, adjustIntervalPrice and earnings take
            // priority over the server's values.
            if (oldData != null) {
                recordsBean.setCommission(oldData.getCommission());
                recordsBean.setAdjustIntervalPrice(oldData.getAdjustIntervalPrice());
                recordsBean.setEarnings(oldData.getEarnings() + "");

            } else {
                // New drugs take the server's values, and null strings are stored as empty text.
                recordsBean.setCommission(drugInfoListDTO.getCommission() == null ? "" : drugInfoListDTO.getCommission());
                recordsBean.setAdjustIntervalPrice(drugInfoListDTO.getAdjustIntervalPrice() == null ? "" : drugInfoListDTO.getAdjustIntervalPrice());
                recordsBean.setEarnings(drugInfoListDTO.getEarnings() == null ? "" : drugInfoListDTO.getEarnings() + "");

            }
            // Null numeric wrappers default to 0 so that primitive setters never receive null.
            recordsBean.setClinicPrice(drugInfoListDTO.getClinicPrice() == null ? 0.0 : drugInfoListDTO.getClinicPrice().doubleValue());
            recordsBean.setLowPrice(drugInfoListDTO.getLowPrice() == null ? 0.0 : drugInfoListDTO.getLowPrice().doubleValue());
            recordsBean.setHighPrice(drugInfoListDTO.getHighPrice() == null ? 0.0 : drugInfoListDTO.getHighPrice().doubleValue());
            recordsBean.setSpecCode(drugInfoListDTO.getSpecCode() == null ? "" : drugInfoListDTO.getSpecCode());
            recordsBean.setNumber(drugInfoListDTO.getAmount() == null ? 0 : drugInfoListDTO.getAmount());
            recordsBean.setImgUrl(drugInfoListDTO.getImgUrl() == null ? "" : drugInfoListDTO.getImgUrl());
            recordsBean.setPatientId(patientId);
            recordsBean.setAmountPerSku(drugInfoListDTO.getAmountPerSku() == null ? 0 : drugInfoListDTO.getAmountPerSku());
            recordsBean.setPlatformCode(drugInfoListDTO.getPlatformCode() == null ? "" : drugInfoListDTO.getPlatformCode());
            recordsBean.setRecomPrice(drugInfoListDTO.getRecomPrice() == null ? 0.0 : drugInfoListDTO.getRecomPrice().doubleValue());
            recordsBean.setSku(drugInfoListDTO.getSku() == null ? "" : drugInfoListDTO.getSku());
            recordsBean.setSpuCode(drugInfoListDTO.getSpuCode() == null ? "" : drugInfoListDTO.getSpuCode());
            recordsBean.setSpuName(drugInfoListDTO.getSpuName() == null ? "" : drugInfoListDTO.getSpuName());
            recordsBean.setStock(drugInfoListDTO.getStock() == null ? 0 : drugInfoListDTO.getStock());
            recordsBean.setRestrictionsCaption(drugInfoListDTO.getRestrictionsCaption() == null ? "" : drugInfoListDTO.getRestrictionsCaption());
            recordsBean.setStockEnough(drugInfoListDTO.getStockEnough());
            recordsBean.setPrescriptionForbiddenEnable(Boolean.TRUE.equals(drugInfoListDTO.getPrescriptionForbiddenEnable()));
            recordsBean.setPrescriptionForbiddenDiagnosis(drugInfoListDTO.getPrescriptionForbiddenDiagnosis());
            // Chronic names are joined with the ideographic comma. For example, ["A", "B"] becomes
            // "A、B", while a null or empty list becomes an empty string.
            recordsBean.setChronicDiseases(drugInfoListDTO.getChronicNames() == null || drugInfoListDTO.getChronicNames().isEmpty()
                    ? ""
                    : String.join("、", drugInfoListDTO.getChronicNames()));
            recordsBean.setUsageTimeAndMethod(drugInfoListDTO.getUsageTimeAndMethod());
            recordsBean.setUsageFrequency(drugInfoListDTO.getUsageFrequency());
            recordsBean.setDescription(drugInfoListDTO.getDescription() == null ? "" : drugInfoListDTO.getDescription());
            recordsBean.setUsageDosage(drugInfoListDTO.getUsageDosage() + "");
            recordsBean.setFullCnt(drugInfoListDTO.getFullCnt());
            recordsBean.setReductionAmount(drugInfoListDTO.getReductionAmount());
            recordsBean.setOpenLongRxDosage(drugInfoListDTO.isOpenLongRxDosage());
            recordsBean.setReductionCnt(drugInfoListDTO.getReductionCnt());
            recordsBean.setAppropriateDosage(drugInfoListDTO.isAppropriateDosage());
            recordsBean.setChineseMedicineSupplierType(drugInfoListDTO.getChineseMedicineSupplierType());
            recordsBean.setExpectInsuReduceMoney(drugInfoListDTO.getExpectInsuReduceMoney());
            recordsBean.setRemainUsedDay(drugInfoListDTO.getRemainUsedDay());
            recordsBean.setRxUpperLimit(drugInfoListDTO.getRxUpperLimit());
            // The long-prescription limit item is stored as JSON text, or as an empty string when
            // absent.
            recordsBean.setLongRxLimitItemInfo(drugInfoListDTO.getLongRxLimitItem() == null ? "" : GsonUtils.toJson(drugInfoListDTO.getLongRxLimitItem()));
            // The rule-2 marker only survives from a stored row; drugs not stored before start at
            // false.
            recordsBean.setLongRxRule2Applied(oldData != null && oldData.isLongRxRule2Applied());
            AddDrugsNewData.DrugSpecialLimitItem drugSpecialLimitItem = drugInfoListDTO.getDrugSpecialLimitItem();
            // Limit fields are written only when the server sends the item, so a missing item
            // leaves the new bean's defaults. Age ranges and sex are each guarded separately.
            if (drugSpecialLimitItem != null) {
                recordsBean.setLongRxLimit(drugSpecialLimitItem.getLongRxLimit());
                AddDrugsNewData.DrugSpecialLimitItem.AgeLimitDTO ageLimitResponse = drugSpecialLimitItem.getAgeLimit();
                AddDrugsNewData.DrugSpecialLimitItem.OverAgeLimitDTO overAgeLimitResponse = drugSpecialLimitItem.getOverAgeLimit();
                String sex = drugSpecialLimitItem.getSexLimit();
                if (ageLimitResponse != null) {
                    recordsBean.setAgeMin(ageLimitResponse.getMin());
                    recordsBean.setAgeMax(ageLimitResponse.getMax());
                }
                if (overAgeLimitResponse != null) {
                    recordsBean.setOverAgeMin(overAgeLimitResponse.getMin());
                    recordsBean.setOverAgeMax(overAgeLimitResponse.getMax());
                }
                // A blank sex limit leaves the field unset instead of storing empty text.
                if (!TextUtils.isEmpty(sex)) {
                    recordsBean.setSexLimit(sex);
                }
            }
            List<AddDrugsNewData.ProductUsedDay> productUsedDayItem = drugInfoListDTO.getProductUsedDayItemList();
            // Product-used-day info is stored as JSON only when the list has entries.
            if (CollectionUtils.isNotEmpty(productUsedDayItem)) {
                recordsBean.setProductUsedDayInfo(GsonUtils.toJson(productUsedDayItem));
            }
            recordsBean.setFullReductionRule(GsonUtils.toJson(drugInfoListDTO.getFullReductionRuleList()));
            // Usage settings stored locally take precedence over the server's. Each one is copied
            // back from the stored row when it is non-empty.
            if (oldData != null) {
                // A stored dosage of "0" counts as unset, so the server dosage is kept. For
                // example, a stored "2" wins, while a stored "0" does not.
                if (!StringUtils.isEmpty(oldData.getUsageDosage()) && !"0".equals(oldData.getUsageDosage())) {
                    recordsBean.setUsageDosage(oldData.getUsageDosage());
                }
                if (!StringUtils.isEmpty(oldData.getUsageTimeAndMethod())) {
                    recordsBean.setUsageTimeAndMethod(oldData.getUsageTimeAndMethod());
                }
                if (!StringUtils.isEmpty(oldData.getUsageFrequency())) {
                    recordsBean.setUsageFrequency(oldData.getUsageFrequency());
                }
                if (!StringUtils.isEmpty(oldData.getDescription())) {
                    recordsBean.setDescription(oldData.getDescription());
                }
            }
            // The id is reset so that, after the old rows are deleted, saveDrugList inserts these
            // beans as new rows.
            recordsBean.assignBaseObjId(0);
            drugList.add(recordsBean);
        }
        // Goes through the list overload, which runs the block check and keepForbiddenOnly before
        // replacing the rows.
        saveDrugList(patientId, drugList);
        // After the save, if any server drug was flagged, OpenRxModeHelper removes the patient's
        // unflagged rows.
        if (OpenRxModeHelper.hasForbiddenDrugInfo(addDrugsNewData.getDrugInfoList())) {
            OpenRxModeHelper.removeNonForbiddenDrugs(patientId);
        }
    }

    /**
     * 向处方追加药品：已有记录更新数量，新药品直接追加。
     */
    public void addDrugListToPre(String patientId, AddDrugsNewData addDrugsNewData) {
        if (addDrugsNewData == null || addDrugsNewData.getDrugInfoList() == null || addDrugsNewData.getDrugInfoList().isEmpty()) {
            return;
        }
        // A single flagged drug in the batch counts for the whole batch, both in the block check
        // and in the cleanup below.
        boolean currentForbiddenDrugsExist = OpenRxModeHelper.hasForbiddenDrugInfo(addDrugsNewData.getDrugInfoList());
        // A blocked batch returns before any stored row is changed.
        if (shouldBlockNonForbiddenImport(patientId, currentForbiddenDrugsExist)) {
            return;
        }
        List<RecordsBean> drugList = new ArrayList<>();
        // Unlike updateDrugListInfo, nothing is deleted up front, so stored drugs missing from
        // this list stay in the prescription.
        for (AddDrugsNewData.DrugInfoListDTO drugInfoListDTO : addDrugsNewData.getDrugInfoList()) {
            RecordsBean existingRecord = findExists(patientId, drugInfoListDTO.getSpecCode());
            RecordsBean recordsBean = new RecordsBean();
            // A stored drug keeps its prices and usage settings. Only quantity, flag and
            // diagnosis, plus the long-prescription fields set below, come from the server.
            if (existingRecord != null) {
                existingRecord.setNumber(drugInfoListDTO.getAmount());
                existingRecord.setPrescriptionForbiddenEnable(Boolean.TRUE.equals(drugInfoListDTO.getPrescriptionForbiddenEnable()));
                existingRecord.setPrescriptionForbiddenDiagnosis(drugInfoListDTO.getPrescriptionForbiddenDiagnosis());
                // The stored row keeps its database id, so the save in addDrugList updates it
                // instead of inserting a second copy.
                drugList.add(existingRecord);
            } else {
                // New drugs are filled as in updateDrugListInfo, except that the special-limit and
                // product-used-day fields are not copied and the rule-2 marker starts at false.
                recordsBean.setCommission(drugInfoListDTO.getCommission() == null ? "" : drugInfoListDTO.getCommission());
                recordsBean.setAdjustIntervalPrice(drugInfoListDTO.getAdjustIntervalPrice() == null ? "" : drugInfoListDTO.getAdjustIntervalPrice());
                recordsBean.setEarnings(drugInfoListDTO.getEarnings() == null ? "" : drugInfoListDTO.getEarnings() + "");
                recordsBean.setClinicPrice(drugInfoListDTO.getClinicPrice() == null ? 0.0 : drugInfoListDTO.getClinicPrice().doubleValue());
                recordsBean.setLowPrice(drugInfoListDTO.getLowPrice() == null ? 0.0 : drugInfoListDTO.getLowPrice().doubleValue());
                recordsBean.setHighPrice(drugInfoListDTO.getHighPrice() == null ? 0.0 : drugInfoListDTO.getHighPrice().doubleValue());
                recordsBean.setSpecCode(drugInfoListDTO.getSpecCode() == null ? "" : drugInfoListDTO.getSpecCode());
                recordsBean.setNumber(drugInfoListDTO.getAmount() == null ? 0 : drugInfoListDTO.getAmount());
                recordsBean.setImgUrl(drugInfoListDTO.getImgUrl() == null ? "" : drugInfoListDTO.getImgUrl());
                recordsBean.setPatientId(patientId);
                recordsBean.setAmountPerSku(drugInfoListDTO.getAmountPerSku() == null ? 0 : drugInfoListDTO.getAmountPerSku());
                recordsBean.setPlatformCode(drugInfoListDTO.getPlatformCode() == null ? "" : drugInfoListDTO.getPlatformCode());
                recordsBean.setRecomPrice(drugInfoListDTO.getRecomPrice() == null ? 0.0 : drugInfoListDTO.getRecomPrice().doubleValue());
                recordsBean.setSku(drugInfoListDTO.getSku() == null ? "" : drugInfoListDTO.getSku());
                recordsBean.setSpuCode(drugInfoListDTO.getSpuCode() == null ? "" : drugInfoListDTO.getSpuCode());
                recordsBean.setSpuName(drugInfoListDTO.getSpuName() == null ? "" : drugInfoListDTO.getSpuName());
                recordsBean.setStock(drugInfoListDTO.getStock() == null ? 0 : drugInfoListDTO.getStock());
                recordsBean.setRestrictionsCaption(drugInfoListDTO.getRestrictionsCaption() == null ? "" : drugInfoListDTO.getRestrictionsCaption());
                recordsBean.setStockEnough(drugInfoListDTO.getStockEnough());
                recordsBean.setPrescriptionForbiddenEnable(Boolean.TRUE.equals(drugInfoListDTO.getPrescriptionForbiddenEnable()));
                recordsBean.setPrescriptionForbiddenDiagnosis(drugInfoListDTO.getPrescriptionForbiddenDiagnosis());
                recordsBean.setChronicDiseases(drugInfoListDTO.getChronicNames() == null || drugInfoListDTO.getChronicNames().isEmpty()
                        ? ""
                        : String.join("、", drugInfoListDTO.getChronicNames()));
                recordsBean.setUsageTimeAndMethod(drugInfoListDTO.getUsageTimeAndMethod());
                recordsBean.setUsageFrequency(drugInfoListDTO.getUsageFrequency());
                recordsBean.setDescription(drugInfoListDTO.getDescription() == null ? "" : drugInfoListDTO.getDescription());
                recordsBean.setUsageDosage(drugInfoListDTO.getUsageDosage() + "");
                recordsBean.setFullCnt(drugInfoListDTO.getFullCnt());
                recordsBean.setReductionAmount(drugInfoListDTO.getReductionAmount());
                recordsBean.setOpenLongRxDosage(drugInfoListDTO.isOpenLongRxDosage());
                recordsBean.setReductionCnt(drugInfoListDTO.getReductionCnt());
                recordsBean.setAppropriateDosage(drugInfoListDTO.isAppropriateDosage());
                recordsBean.setChineseMedicineSupplierType(drugInfoListDTO.getChineseMedicineSupplierType());
                recordsBean.setExpectInsuReduceMoney(drugInfoListDTO.getExpectInsuReduceMoney());
                recordsBean.setRemainUsedDay(drugInfoListDTO.getRemainUsedDay());
                recordsBean.setRxUpperLimit(drugInfoListDTO.getRxUpperLimit());
                recordsBean.setLongRxLimitItemInfo(drugInfoListDTO.getLongRxLimitItem() == null ? "" : GsonUtils.toJson(drugInfoListDTO.getLongRxLimitItem()));
                recordsBean.setLongRxRule2Applied(false);
                recordsBean.setFullReductionRule(GsonUtils.toJson(drugInfoListDTO.getFullReductionRuleList()));
                recordsBean.assignBaseObjId(0);
                drugList.add(recordsBean);
            }
            // These fields follow the server even for drugs already stored, while the rule-2
            // marker keeps its stored value.
            if (existingRecord != null) {
                existingRecord.setLongRxLimitItemInfo(drugInfoListDTO.getLongRxLimitItem() == null ? "" : GsonUtils.toJson(drugInfoListDTO.getLongRxLimitItem()));
                existingRecord.setLongRxRule2Applied(existingRecord.isLongRxRule2Applied());
                existingRecord.setRemainUsedDay(drugInfoListDTO.getRemainUsedDay());
                existingRecord.setRxUpperLimit(drugInfoListDTO.getRxUpperLimit());
            }
        }
        // The unflagged rows are pruned before saving, so the batch's own rows are written after
        // the cleanup.
        if (currentForbiddenDrugsExist) {
            OpenRxModeHelper.removeNonForbiddenDrugs(patientId, true);
        }
        addDrugList(drugList);
        // removeNonForbiddenDrugs runs once more after saving, whether or not this batch had a
        // flagged drug.
        OpenRxModeHelper.removeNonForbiddenDrugs(patientId);
    }

    /**
     * 转换药品信息并更新数量
     */
    public void convertDrugAndUpdateNumber(BasicResponse.Record drugInfo, String patientId) {
        // Builds a bean from one BasicResponse.Record and passes it to saveOrUpdateDrugNumber, so
        // a record with number 0 deletes the patient's row for that specCode instead of saving it.
        RecordsBean recordsBean = new RecordsBean();
        recordsBean.setAdjustIntervalPrice(drugInfo.getAdjustIntervalPrice());
        recordsBean.setLowPrice(drugInfo.getLowPrice());
        recordsBean.setCommission(drugInfo.getCommission());
        recordsBean.setHighPrice(drugInfo.getHighPrice());
        recordsBean.setSpecCode(drugInfo.getSpecCode());
        recordsBean.setNumber(drugInfo.getNumber());
        recordsBean.setImgUrl(drugInfo.getImgUrl());
        recordsBean.setPatientId(patientId);
        recordsBean.setAmountPerSku(drugInfo.getAmountPerSku());
        recordsBean.setPlatformCode(drugInfo.getPlatformCode());
        recordsBean.setRecomPrice(drugInfo.getRecomPrice());
        recordsBean.setClinicPrice(drugInfo.getClinicPrice());
        recordsBean.setSpuCode(drugInfo.getSpuCode());
        recordsBean.setUsageTimeAndMethod(drugInfo.getUsageTimeAndMethod());
        recordsBean.setUsageFrequency(drugInfo.getUsageFrequency());
        recordsBean.setSku(drugInfo.getSku());
        recordsBean.setSpuName(drugInfo.getSpuName());
        recordsBean.setStock(drugInfo.getStock());
        recordsBean.setStockEnough(drugInfo.getStockEnough());
        recordsBean.setEarnings(drugInfo.getEarnings() == null ? "" : drugInfo.getEarnings());
        recordsBean.setDescription(drugInfo.getDescription() == null ? "" : drugInfo.getDescription() + "");
        // A null dosage is stored as "0", which updateDrugListInfo later treats as unset.
        recordsBean.setUsageDosage(drugInfo.getUsageDosage() == null ? "0" : String.valueOf(drugInfo.getUsageDosage()));
        recordsBean.setRestrictionsCaption(drugInfo.getRestrictionsCaption());
        recordsBean.setPrescriptionForbiddenEnable(Boolean.TRUE.equals(drugInfo.getPrescriptionForbiddenEnable()));
        recordsBean.setPrescriptionForbiddenDiagnosis(drugInfo.getPrescriptionForbiddenDiagnosis());
        recordsBean.setOpenLongRxDosage(drugInfo.getOpenLongRxDosage() != null && drugInfo.getOpenLongRxDosage());
        recordsBean.setFullCnt(drugInfo.getFullCnt());
        recordsBean.setReductionCnt(drugInfo.getReductionCnt() == null ? 0 : drugInfo.getReductionCnt());
        recordsBean.setAppropriateDosage(drugInfo.getAppropriateDosage() != null && drugInfo.getAppropriateDosage());
        // A null supplier type is stored as 10 and a null reduction count as 0.
        recordsBean.setChineseMedicineSupplierType(drugInfo.getChineseMedicineSupplierType() == null ? 10 : drugInfo.getChineseMedicineSupplierType());
        recordsBean.setChronicDiseases(drugInfo.getChronicDiseases() == null || drugInfo.getChronicDiseases().isEmpty()
                ? ""
                : String.join("、", drugInfo.getChronicDiseases()));
        // The id is reset so that the insert branch of saveOrUpdateDrugNumber creates a new row.
        recordsBean.assignBaseObjId(0);
        // Same test as shouldBlockNonForbiddenImport, but done inline, so it also runs when
        // patientId is empty.
        List<RecordsBean> currentDrugs = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
        if (OpenRxModeHelper.shouldBlockAddNonForbidden(currentDrugs, recordsBean.isPrescriptionForbiddenEnable())) {
            ToastUtils.showShort("用药建议模式下，不允许添加此药品");
            return;
        }
        // Adding a flagged drug first asks OpenRxModeHelper to clear the patient's unflagged rows,
        // then saves the drug.
        if (recordsBean.isPrescriptionForbiddenEnable()) {
            OpenRxModeHelper.removeNonForbiddenDrugs(patientId, true);
        }
        saveOrUpdateDrugNumber(recordsBean, patientId);
    }


    /**
     * Shows the toast and returns true when OpenRxModeHelper reports that the stored rows don't
     * allow this import. An empty patientId never blocks, because there is no patient whose rows
     * could be loaded.
     */
    private boolean shouldBlockNonForbiddenImport(String patientId, boolean isNewForbiddenDrug) {
        if (TextUtils.isEmpty(patientId)) {
            return false;
        }
        List<RecordsBean> currentDrugs = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
        if (OpenRxModeHelper.shouldBlockAddNonForbidden(currentDrugs, isNewForbiddenDrug)) {
            ToastUtils.showShort("用药建议模式下，不允许添加此药品");
            return true;
        }
        return false;
    }

    /**
     * Returns true at the first non-null item that is flagged. A null list or null items count as
     * unflagged. The next three methods repeat this test for the other DTO types.
     */
    private boolean hasForbiddenUsedDrug(List<UsedRecordsData.DrugListItemBean> drugListItemBeans) {
        if (drugListItemBeans == null) {
            return false;
        }
        for (UsedRecordsData.DrugListItemBean drugInfo : drugListItemBeans) {
            if (drugInfo != null && drugInfo.isPrescriptionForbiddenEnable()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasForbiddenUserPreDrug(List<UserPreMultipleData.RecordsDTO.DrugListItemDTO> drugListItemBeans) {
        if (drugListItemBeans == null) {
            return false;
        }
        for (UserPreMultipleData.RecordsDTO.DrugListItemDTO drugInfo : drugListItemBeans) {
            if (drugInfo != null && drugInfo.isPrescriptionForbiddenEnable()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasForbiddenHistoryDrug(List<HistoryDrugsListData.DataDTO.RecordsDTO.DrugsDTO> drugListItemBeans) {
        if (drugListItemBeans == null) {
            return false;
        }
        for (HistoryDrugsListData.DataDTO.RecordsDTO.DrugsDTO drugInfo : drugListItemBeans) {
            if (drugInfo != null && drugInfo.isPrescriptionForbiddenEnable()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasForbiddenLastPrescriptionDrug(List<LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean> drugListBeans) {
        if (drugListBeans == null) {
            return false;
        }
        for (LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean drugInfo : drugListBeans) {
            if (drugInfo != null && drugInfo.isPrescriptionForbiddenEnable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies a UserPreMultipleData drug field by field into a new bean for the patient. Getters
     * are passed through unchanged, except that earnings, description, dosage and chronic names
     * get defaults when null.
     */
    private RecordsBean convertDrugInfo(UserPreMultipleData.RecordsDTO.DrugListItemDTO drugInfo, String patientId) {
        RecordsBean recordsBean = new RecordsBean();
        recordsBean.setAdjustIntervalPrice(drugInfo.getAdjustIntervalPrice());
        recordsBean.setLowPrice(drugInfo.getLowPrice());
        recordsBean.setCommission(drugInfo.getCommission());
        recordsBean.setHighPrice(drugInfo.getHighPrice());
        recordsBean.setSpecCode(drugInfo.getSpecCode());
        recordsBean.setNumber(drugInfo.getAmount());
        recordsBean.setImgUrl(drugInfo.getImgUrl());
        recordsBean.setPatientId(patientId);
        recordsBean.setAmountPerSku(drugInfo.getAmountPerSku());
        recordsBean.setPlatformCode(drugInfo.getPlatformCode());
        recordsBean.setRecomPrice(drugInfo.getRecomPrice());
        recordsBean.setClinicPrice(drugInfo.getClinicPrice());
        recordsBean.setSpuCode(drugInfo.getSpuCode());
        recordsBean.setUsageTimeAndMethod(drugInfo.getUsageTimeAndMethod());
        recordsBean.setUsageFrequency(drugInfo.getUsageFrequency());
        recordsBean.setSku(drugInfo.getSku());
        recordsBean.setSpuName(drugInfo.getSpuName());
        recordsBean.setStock(drugInfo.getStock());
        recordsBean.setStockEnough(drugInfo.isStockEnough());
        recordsBean.setEarnings(drugInfo.getEarnings() == null ? "" : drugInfo.getEarnings());
        recordsBean.setDescription(drugInfo.getDescription() == null ? "" : drugInfo.getDescription() + "");
        // Dosage is stored as text, and a null dosage becomes "0".
        recordsBean.setUsageDosage(drugInfo.getUsageDosage() == null ? "0" : String.valueOf(drugInfo.getUsageDosage()));
        recordsBean.setRestrictionsCaption(drugInfo.getRestrictionsCaption());
        recordsBean.setPrescriptionForbiddenEnable(drugInfo.isPrescriptionForbiddenEnable());
        recordsBean.setPrescriptionForbiddenDiagnosis(drugInfo.getPrescriptionForbiddenDiagnosis());
        recordsBean.setFullCnt(drugInfo.getFullCnt());
        recordsBean.setOpenLongRxDosage(drugInfo.isOpenLongRxDosage());
        recordsBean.setReductionCnt(drugInfo.getReductionCnt());
        recordsBean.setAppropriateDosage(drugInfo.isAppropriateDosage());
        recordsBean.setChineseMedicineSupplierType(drugInfo.getChineseMedicineSupplierType());
        recordsBean.setChronicDiseases(drugInfo.getChronicNames() == null || drugInfo.getChronicNames().isEmpty()
                ? ""
                : String.join("、", drugInfo.getChronicNames()));
        recordsBean.assignBaseObjId(0);
        return recordsBean;
    }


    /**
     * Same mapping for UsedRecordsData drugs, including the "0" default for dosage and the joined
     * chronic names.
     */
    private RecordsBean convertDrugInfo(UsedRecordsData.DrugListItemBean drugInfo, String patientId) {
        RecordsBean recordsBean = new RecordsBean();
        recordsBean.setAdjustIntervalPrice(drugInfo.getAdjustIntervalPrice());
        recordsBean.setLowPrice(drugInfo.getLowPrice());
        recordsBean.setCommission(drugInfo.getCommission());
        recordsBean.setHighPrice(drugInfo.getHighPrice());
        recordsBean.setSpecCode(drugInfo.getSpecCode());
        recordsBean.setNumber(drugInfo.getAmount());
        recordsBean.setImgUrl(drugInfo.getImgUrl());
        recordsBean.setPatientId(patientId);
        recordsBean.setAmountPerSku(drugInfo.getAmountPerSku());
        recordsBean.setPlatformCode(drugInfo.getPlatformCode());
        recordsBean.setRecomPrice(drugInfo.getRecomPrice());
        recordsBean.setClinicPrice(drugInfo.getClinicPrice());
        recordsBean.setSpuCode(drugInfo.getSpuCode());
        recordsBean.setUsageTimeAndMethod(drugInfo.getUsageTimeAndMethod());
        recordsBean.setUsageFrequency(drugInfo.getUsageFrequency());
        recordsBean.setSku(drugInfo.getSku());
        recordsBean.setSpuName(drugInfo.getSpuName());
        recordsBean.setStock(drugInfo.getStock());
        recordsBean.setStockEnough(drugInfo.isStockEnough());
        recordsBean.setEarnings(drugInfo.getEarnings() == null ? "" : drugInfo.getEarnings());
        recordsBean.setDescription(drugInfo.getDescription() == null ? "" : drugInfo.getDescription() + "");
        recordsBean.setUsageDosage(drugInfo.getUsageDosage() == null ? "0" : String.valueOf(drugInfo.getUsageDosage()));
        recordsBean.setRestrictionsCaption(drugInfo.getRestrictionsCaption());
        recordsBean.setPrescriptionForbiddenEnable(drugInfo.isPrescriptionForbiddenEnable());
        recordsBean.setPrescriptionForbiddenDiagnosis(drugInfo.getPrescriptionForbiddenDiagnosis());
        recordsBean.setFullCnt(drugInfo.getFullCnt());
        recordsBean.setOpenLongRxDosage(drugInfo.isOpenLongRxDosage());
        recordsBean.setReductionCnt(drugInfo.getReductionCnt());
        recordsBean.setAppropriateDosage(drugInfo.isAppropriateDosage());
        recordsBean.setChineseMedicineSupplierType(drugInfo.getChineseMedicineSupplierType());
        recordsBean.setChronicDiseases(drugInfo.getChronicNames() == null || drugInfo.getChronicNames().isEmpty()
                ? ""
                : String.join("、", drugInfo.getChronicNames()));
        recordsBean.assignBaseObjId(0);
        return recordsBean;
    }

    /**
     * Same mapping for last-prescription drugs. The flag is copied from the drug here, and the
     * caller may force it on afterwards.
     */
    private RecordsBean convertDrugInfo(LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean drugInfo, String patientId) {
        RecordsBean recordsBean = new RecordsBean();
        recordsBean.setAdjustIntervalPrice(drugInfo.getAdjustIntervalPrice());
        recordsBean.setLowPrice(drugInfo.getLowPrice());
        recordsBean.setCommission(drugInfo.getCommission());
        recordsBean.setHighPrice(drugInfo.getHighPrice());
        recordsBean.setSpecCode(drugInfo.getSpecCode());
        recordsBean.setNumber(drugInfo.getAmount());
        recordsBean.setImgUrl(drugInfo.getImgUrl());
        recordsBean.setPatientId(patientId);
        recordsBean.setAmountPerSku(drugInfo.getAmountPerSku());
        recordsBean.setPlatformCode(drugInfo.getPlatformCode());
        recordsBean.setRecomPrice(drugInfo.getRecomPrice());
        recordsBean.setClinicPrice(drugInfo.getClinicPrice());
        recordsBean.setSpuCode(drugInfo.getSpuCode());
        recordsBean.setUsageTimeAndMethod(drugInfo.getUsageTimeAndMethod());
        recordsBean.setUsageFrequency(drugInfo.getUsageFrequency());
        recordsBean.setSku(drugInfo.getSku());
        recordsBean.setSpuName(drugInfo.getSpuName());
        recordsBean.setStock(drugInfo.getStock());
        recordsBean.setStockEnough(drugInfo.isStockEnough());
        recordsBean.setEarnings(drugInfo.getEarnings() == null ? "" : drugInfo.getEarnings());
        recordsBean.setDescription(drugInfo.getDescription() == null ? "" : drugInfo.getDescription() + "");
        recordsBean.setUsageDosage(drugInfo.getUsageDosage() == null ? "0" : String.valueOf(drugInfo.getUsageDosage()));
        recordsBean.setFullCnt(drugInfo.getFullCnt());
        recordsBean.setOpenLongRxDosage(drugInfo.isOpenLongRxDosage());
        recordsBean.setReductionCnt(drugInfo.getReductionCnt());
        recordsBean.setAppropriateDosage(drugInfo.isAppropriateDosage());
        recordsBean.setChineseMedicineSupplierType(drugInfo.getChineseMedicineSupplierType());
        recordsBean.setRestrictionsCaption(drugInfo.getRestrictionsCaption());
        recordsBean.setPrescriptionForbiddenEnable(drugInfo.isPrescriptionForbiddenEnable());
        recordsBean.setPrescriptionForbiddenDiagnosis(drugInfo.getPrescriptionForbiddenDiagnosis());
        recordsBean.setChronicDiseases(drugInfo.getChronicNames() == null || drugInfo.getChronicNames().isEmpty()
                ? ""
                : String.join("、", drugInfo.getChronicNames()));
        recordsBean.assignBaseObjId(0);
        return recordsBean;
    }


    /**
     * History drugs carry nullable numeric wrappers, so amount, prices and stock default to 0.
     * Unlike the other converters, this one does not reset the id.
     */
    private RecordsBean convertDrugInfo(HistoryDrugsListData.DataDTO.RecordsDTO.DrugsDTO drugInfo, String patientId) {
        RecordsBean recordsBean = new RecordsBean();
        recordsBean.setPatientId(patientId);
        recordsBean.setSpecCode(drugInfo.getSpecCode());
        recordsBean.setSpuCode(drugInfo.getSpuCode());
        recordsBean.setPlatformCode(drugInfo.getPlatformCode());
        recordsBean.setSpuName(drugInfo.getSpuName());

        recordsBean.setCommission(drugInfo.getCommission());
        recordsBean.setUsageFrequency(drugInfo.getUsageFrequency());
        recordsBean.setUsageTimeAndMethod(drugInfo.getUsageTimeAndMethod());
        recordsBean.setImgUrl(drugInfo.getImgUrl());
        recordsBean.setAdjustIntervalPrice(drugInfo.getAdjustIntervalPrice());
        recordsBean.setAmountPerSku(drugInfo.getAmountPerSku() == null ? 0 : drugInfo.getAmountPerSku());
        recordsBean.setNumber(drugInfo.getAmount() == null ? 0 : drugInfo.getAmount());
        recordsBean.setLowPrice(drugInfo.getLowPrice() == null ? 0.0 : drugInfo.getLowPrice().doubleValue());
        recordsBean.setHighPrice(drugInfo.getHighPrice() == null ? 0.0 : drugInfo.getHighPrice().doubleValue());
        recordsBean.setRecomPrice(drugInfo.getRecomPrice() == null ? 0.0 : drugInfo.getRecomPrice().doubleValue());
        recordsBean.setClinicPrice(drugInfo.getClinicPrice() == null ? 0.0 : drugInfo.getClinicPrice().doubleValue());

        recordsBean.setSku(drugInfo.getSku());
        recordsBean.setStock(drugInfo.getStock() == null ? 0 : drugInfo.getStock());
        recordsBean.setStockEnough(drugInfo.getStockEnough());
        recordsBean.setEarnings(drugInfo.getEarnings() == null ? "" : drugInfo.getEarnings());
        recordsBean.setDescription(drugInfo.getDescription() == null ? "" : drugInfo.getDescription() + "");
        recordsBean.setUsageDosage(drugInfo.getUsageDosage() == null ? "0" : String.valueOf(drugInfo.getUsageDosage()));
        recordsBean.setAppropriateDosage(drugInfo.isAppropriateDosage());
        recordsBean.setChineseMedicineSupplierType(drugInfo.getChineseMedicineSupplierType());
        recordsBean.setFullCnt(drugInfo.getFullCnt());
        recordsBean.setOpenLongRxDosage(drugInfo.isOpenLongRxDosage());
        recordsBean.setReductionCnt(drugInfo.getReductionCnt());
        recordsBean.setRestrictionsCaption(drugInfo.getRestrictionsCaption());
        recordsBean.setPrescriptionForbiddenEnable(drugInfo.isPrescriptionForbiddenEnable());
        recordsBean.setPrescriptionForbiddenDiagnosis(drugInfo.getPrescriptionForbiddenDiagnosis());
        recordsBean.setChronicDiseases(drugInfo.getChronicNames() == null || drugInfo.getChronicNames().isEmpty()
                ? ""
                : String.join("、", drugInfo.getChronicNames()));
        return recordsBean;
    }

    /**
     * Holder idiom: the instance is built when this nested class is first initialized, which
     * happens on the first getInstance call.
     */
    private static class RecordHelperHolder {
        private static final RecordHelper instance = new RecordHelper();
    }
}
