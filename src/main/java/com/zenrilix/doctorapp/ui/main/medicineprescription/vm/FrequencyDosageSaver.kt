package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.entiry.prescription.FrequencyDosageData
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.MyApplication

// 保存用量用法数据到应用实例和本地存储
val FrequencyDosageSaver: (FrequencyDosageData.DataBean) -> Unit = {
   MyApplication.getInstance().frequencyDosageData = it
   DoctorDao.saveFrequencyDosageData(it)
}
