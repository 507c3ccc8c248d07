package com.zenrilix.doctorapp.ui.main.medicineprescription.bean;

/**
 * The add-drugs reply under the name the patient-education page uses; the model (and its nested
 * DataBean / DrugInfoListBean) is the common one.
 */
public class AddDrugsData extends com.zenrilix.common.network.entiry.prescription.AddDrugsData {
}
