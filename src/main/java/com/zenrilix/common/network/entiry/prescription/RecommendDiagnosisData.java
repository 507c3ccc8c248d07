package com.zenrilix.common.network.entiry.prescription;

import java.io.Serializable;

/**
 * Gson model of the diagnoses recommended for a prescription. Nothing in the app reads a field of
 * it, so it carries none.
 */
public class RecommendDiagnosisData implements Serializable {

    public static class DataBean implements Serializable {
    }
}
