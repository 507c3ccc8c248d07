package com.zenrilix.common.network.entiry.prescription;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the standard frequency-to-dosage table: dosageList[i] is the dosage that goes with frequencyList[i].
 */
public class FrequencyDosageData implements Serializable {

    public static class DataBean implements Serializable {
        /** 频次 */
        private List<String> frequencyList;
        /** 与频次一一对应的用量 */
        private List<Double> dosageList;

        public List<String> getFrequencyList() {
            return frequencyList;
        }

        public void setFrequencyList(List<String> frequencyList) {
            this.frequencyList = frequencyList;
        }

        public List<Double> getDosageList() {
            return dosageList;
        }

        public void setDosageList(List<Double> dosageList) {
            this.dosageList = dosageList;
        }
    }
}
