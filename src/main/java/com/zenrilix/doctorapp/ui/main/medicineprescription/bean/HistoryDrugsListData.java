/*
 * Mirrors one page of the history reply as three nested levels: data carries totalPages and the
 * records, each record carries its own fields and a drugs list. The classes expose getters only
 * and are filled by reflection, so every value is exactly what the reply held. Any level can be
 * absent: callers go through getData(), then getRecords(), then getDrugs(), and each step may
 * return null.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.bean;

import java.util.List;

/**
 * One page of the doctor's history Western prescriptions, each with its drugs, as the history
 * list reply carries it (parsed with Gson).
 */
public class HistoryDrugsListData {
    /**
     * Null when the reply has no "data" object.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Stays 0 when the field is absent from the reply.
         */
        private int totalPages;
        /**
         * Null rather than empty when the reply has no records.
         */
        private List<RecordsDTO> records;

        public int getTotalPages() {
            return totalPages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public static class RecordsDTO {
            private String orderNo;
            private String createTime;
            private String clinicalDiagnosis;
            private String chronicDiseCode;
            /**
             * Primitive, so a missing fee reads as 0, not null.
             */
            private int diagnosisFee;
            /**
             * Both are boxed Integers, so an absent value is null. Compare with equals or check
             * for null before unboxing, or a NullPointerException follows.
             */
            private Integer status;
            private Integer openRxType;
            private String patientName;
            private String inquiryPatientName;
            /**
             * Primitive; absent means 0.
             */
            private int loginUserRela;
            private String doctorId;
            private String openRxDrId;
            /**
             * False when absent; its getter is named getAddOftenUse, not isAddOftenUse.
             */
            private boolean addOftenUse;
            /**
             * Null when the record carries no drugs.
             */
            private List<DrugsDTO> drugs;

            public String getOrderNo() {
                return orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getClinicalDiagnosis() {
                return clinicalDiagnosis;
            }

            public String getChronicDiseCode() {
                return chronicDiseCode;
            }

            public int getDiagnosisFee() {
                return diagnosisFee;
            }

            public Integer getStatus() {
                return status;
            }

            public Integer getOpenRxType() {
                return openRxType;
            }

            public String getPatientName() {
                return patientName;
            }

            public String getInquiryPatientName() {
                return inquiryPatientName;
            }

            public int getLoginUserRela() {
                return loginUserRela;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public String getOpenRxDrId() {
                return openRxDrId;
            }

            public boolean getAddOftenUse() {
                return addOftenUse;
            }

            public List<DrugsDTO> getDrugs() {
                return drugs;
            }

            public static class DrugsDTO {
                private String specCode;
                private String spuCode;
                private String platformCode;
                private String spuName;
                private String sku;
                /**
                 * Commission, adjustIntervalPrice and earnings are held as text, not numbers, so
                 * arithmetic on them needs parsing first.
                 */
                private String commission;
                private String usageFrequency;
                private String usageTimeAndMethod;
                /**
                 * Boxed Double, so a missing dosage is null; unboxing it into a double throws.
                 */
                private Double usageDosage;
                private String imgUrl;
                private String adjustIntervalPrice;
                /**
                 * amountPerSku and amount are boxed and may be null, unlike fullCnt and
                 * reductionCnt further down, which default to 0.
                 */
                private Integer amountPerSku;
                private Integer amount;
                /**
                 * All four prices are boxed Doubles; any of them may be null when the reply omits
                 * it.
                 */
                private Double lowPrice;
                private Double highPrice;
                private Double recomPrice;
                private Double clinicPrice;
                /**
                 * Stock is a nullable count, while stockEnough is a separate primitive flag that
                 * reads false when absent.
                 */
                private Integer stock;
                private boolean stockEnough;
                private String earnings;
                private String description;
                /**
                 * All the primitive boolean flags in this class read false when the reply leaves
                 * them out.
                 */
                private boolean appropriateDosage;
                private int chineseMedicineSupplierType;
                private int fullCnt;
                private boolean openLongRxDosage;
                private int reductionCnt;
                private String restrictionsCaption;
                private boolean prescriptionForbiddenEnable;
                private String prescriptionForbiddenDiagnosis;
                /**
                 * Null when absent, not an empty list.
                 */
                private List<String> chronicNames;

                public String getSpecCode() {
                    return specCode;
                }

                public String getSpuCode() {
                    return spuCode;
                }

                public String getPlatformCode() {
                    return platformCode;
                }

                public String getSpuName() {
                    return spuName;
                }

                public String getSku() {
                    return sku;
                }

                public String getCommission() {
                    return commission;
                }

                public String getUsageFrequency() {
                    return usageFrequency;
                }

                public String getUsageTimeAndMethod() {
                    return usageTimeAndMethod;
                }

                /**
                 * Returns the boxed value, which may be null.
                 */
                public Double getUsageDosage() {
                    return usageDosage;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getAdjustIntervalPrice() {
                    return adjustIntervalPrice;
                }

                public Integer getAmountPerSku() {
                    return amountPerSku;
                }

                /**
                 * May be null; unbox with care.
                 */
                public Integer getAmount() {
                    return amount;
                }

                public Double getLowPrice() {
                    return lowPrice;
                }

                public Double getHighPrice() {
                    return highPrice;
                }

                public Double getRecomPrice() {
                    return recomPrice;
                }

                /**
                 * May be null; unbox with care.
                 */
                public Double getClinicPrice() {
                    return clinicPrice;
                }

                public Integer getStock() {
                    return stock;
                }

                public boolean getStockEnough() {
                    return stockEnough;
                }

                public String getEarnings() {
                    return earnings;
                }

                public String getDescription() {
                    return description;
                }

                public boolean isAppropriateDosage() {
                    return appropriateDosage;
                }

                public int getChineseMedicineSupplierType() {
                    return chineseMedicineSupplierType;
                }

                public int getFullCnt() {
                    return fullCnt;
                }

                public boolean isOpenLongRxDosage() {
                    return openLongRxDosage;
                }

                public int getReductionCnt() {
                    return reductionCnt;
                }

                public String getRestrictionsCaption() {
                    return restrictionsCaption;
                }

                public boolean isPrescriptionForbiddenEnable() {
                    return prescriptionForbiddenEnable;
                }

                public String getPrescriptionForbiddenDiagnosis() {
                    return prescriptionForbiddenDiagnosis;
                }

                public List<String> getChronicNames() {
                    return chronicNames;
                }
            }
        }
    }
}
