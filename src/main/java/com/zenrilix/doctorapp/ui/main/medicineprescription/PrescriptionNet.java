/*
 * Holds the doctor API service taken from RetrofitManager when an instance is constructed.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription;

import com.zenrilix.common.api.DoctorService;
import com.zenrilix.common.network.BaseListObserver;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.prescription.RecommendDiagnosisData;

public class PrescriptionNet {

    private DoctorService service;

    public PrescriptionNet() {
        service = RetrofitManager.INSTANCE.getInstance().apiDoctor();
    }

    public void getRecommendDiagnosis(BaseListObserver<RecommendDiagnosisData> observer) {
    }
}
