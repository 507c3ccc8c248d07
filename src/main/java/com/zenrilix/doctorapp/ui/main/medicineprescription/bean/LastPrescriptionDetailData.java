/*
 * Holds one nested response: an envelope of an int code, a message and a DataBean, where DataBean
 * carries one DrugsBean and DrugsBean carries a list of DrugListBean entries. Every getter returns
 * its field as stored and every setter stores its argument with no checks, so there is no shared
 * state, no call order and no validation. Fields that are never set keep Java defaults: null for
 * objects, 0 for numbers, false for booleans. The only member with logic is DrugListBean.toString,
 * which builds a readable line for logging.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes data, drugs and every drugList entry, so each
 * nested type implements Serializable too. No serialVersionUID is declared, so the runtime
 * computes one from the class shape, and adding or removing a field changes it and makes older
 * serialized copies unreadable.
 */
public class LastPrescriptionDetailData implements Serializable {
    /**
     * A missing code stays 0 and cannot be told apart from a code of 0 that was actually sent.
     */
    private int code;
    /**
     * Stays null when the response has no data, so callers must check getData() before reading any
     * nested value.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prescription header: order identifiers, diagnosis text, doctor and patient fields, and
     * flags. It holds exactly one DrugsBean, which holds the drug list.
     */
    public static class DataBean implements Serializable {

        /**
         * Order numbers are Strings, so leading zeros and values too large for a long survive
         * unchanged; productOrderNo and orderNo are separate fields and nothing here relates them.
         */
        private String productOrderNo;
        /**
         * productOrderStatus, drugType, buyDrugsRequireType and status are plain ints, so an
         * absent value reads as 0 exactly like an explicit 0.
         */
        private int productOrderStatus;
        private String clinicalDiagnosis;
        private String chronicDiseCode;
        /**
         * Kept as raw text with no parsing, so any date handling and its format checks belong to
         * the caller.
         */
        private String createTime;
        private String dispensing;
        private String auditDeployment;
        /**
         * The boolean flags default to false when absent, so a missing flag reads the same as
         * false.
         */
        private boolean addCommonPrescription;
        /**
         * This order-level stockEnough is stored independently of each DrugListBean's own
         * stockEnough; nothing here derives one from the other, so the two can disagree.
         */
        private boolean stockEnough;
        private String doctorId;
        private String doctorName;
        private int drugType;
        /**
         * One DrugsBean rather than a list; the per-drug entries sit one level down in
         * drugs.drugList.
         */
        private DrugsBean drugs;
        private String orderNo;
        /**
         * Age and gender are stored as given; no range check is made, and an absent value reads as
         * 0.
         */
        private int patientAge;
        private int patientGender;
        private String patientId;
        private String patientName;
        private int buyDrugsRequireType;
        private int status;

        public String getChronicDiseCode() {
            return chronicDiseCode;
        }

        public void setChronicDiseCode(String chronicDiseCode) {
            this.chronicDiseCode = chronicDiseCode;
        }

        public int getProductOrderStatus() {
            return productOrderStatus;
        }

        public void setProductOrderStatus(int productOrderStatus) {
            this.productOrderStatus = productOrderStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getBuyDrugsRequireType() {
            return buyDrugsRequireType;
        }

        public void setBuyDrugsRequireType(int buyDrugsRequireType) {
            this.buyDrugsRequireType = buyDrugsRequireType;
        }

        public String getProductOrderNo() {
            return productOrderNo;
        }

        public void setProductOrderNo(String productOrderNo) {
            this.productOrderNo = productOrderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDispensing() {
            return dispensing;
        }

        public void setDispensing(String dispensing) {
            this.dispensing = dispensing;
        }

        public String getAuditDeployment() {
            return auditDeployment;
        }

        public void setAuditDeployment(String auditDeployment) {
            this.auditDeployment = auditDeployment;
        }

        public boolean isAddCommonPrescription() {
            return addCommonPrescription;
        }

        public void setAddCommonPrescription(boolean addCommonPrescription) {
            this.addCommonPrescription = addCommonPrescription;
        }

        public boolean isStockEnough() {
            return stockEnough;
        }

        public void setStockEnough(boolean stockEnough) {
            this.stockEnough = stockEnough;
        }

        public String getClinicalDiagnosis() {
            return clinicalDiagnosis;
        }

        public void setClinicalDiagnosis(String clinicalDiagnosis) {
            this.clinicalDiagnosis = clinicalDiagnosis;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public int getDrugType() {
            return drugType;
        }

        public void setDrugType(int drugType) {
            this.drugType = drugType;
        }

        /**
         * Returns the stored object itself, so changes through it alter this bean; it is null if
         * never set.
         */
        public DrugsBean getDrugs() {
            return drugs;
        }

        public void setDrugs(DrugsBean drugs) {
            this.drugs = drugs;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }

        public int getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(int patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        /**
         * Prescription-wide usage text and total dosage, plus the list of drugs. Its usage strings
         * have the same names as the per-drug ones in DrugListBean, and nothing here copies or
         * reconciles them.
         */
        public static class DrugsBean implements Serializable {
            private String description;
            /**
             * An int; values from a source are stored without bounds checks and default to 0 when
             * absent.
             */
            private int totalDosage;
            /**
             * usageDosage, usageFrequency and usageTimeAndMethod are free text, so any numeric
             * meaning has to be parsed by the caller.
             */
            private String usageDosage;
            private String usageFrequency;
            private String usageTimeAndMethod;
            /**
             * May be null as well as empty, so loops over it need a null check first.
             */
            private List<DrugListBean> drugList;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getTotalDosage() {
                return totalDosage;
            }

            public void setTotalDosage(int totalDosage) {
                this.totalDosage = totalDosage;
            }

            public String getUsageDosage() {
                return usageDosage;
            }

            public void setUsageDosage(String usageDosage) {
                this.usageDosage = usageDosage;
            }

            public String getUsageFrequency() {
                return usageFrequency;
            }

            public void setUsageFrequency(String usageFrequency) {
                this.usageFrequency = usageFrequency;
            }

            public String getUsageTimeAndMethod() {
                return usageTimeAndMethod;
            }

            public void setUsageTimeAndMethod(String usageTimeAndMethod) {
                this.usageTimeAndMethod = usageTimeAndMethod;
            }

            /**
             * Hands back the same List instance, so adding or removing entries through the result
             * changes this bean; setDrugList likewise keeps the caller's list rather than a copy.
             */
            public List<DrugListBean> getDrugList() {
                return drugList;
            }

            public void setDrugList(List<DrugListBean> drugList) {
                this.drugList = drugList;
            }

            /**
             * One drug line: identifiers, prices, stock, usage text and flags. Like the other
             * beans, it is a plain holder with no checks apart from the formatting in toString.
             */
            public static class DrugListBean implements Serializable {
                /**
                 * adjustIntervalPrice, commission and earnings are Strings while the other prices
                 * are doubles, so arithmetic on them needs parsing, and null or non-numeric text
                 * has to be handled first.
                 */
                private String adjustIntervalPrice;
                private int amount;
                private int amountPerSku;
                /**
                 * The prices are binary doubles, so sums can drift; for example 0.1 + 0.2 gives
                 * 0.30000000000000004, and totals shown to users need explicit rounding.
                 */
                private double clinicPrice;
                private String commission;
                private String description;
                private String earnings;
                private int fullCnt;
                /**
                 * lowPrice and highPrice are stored independently; no setter keeps lowPrice at or
                 * below highPrice.
                 */
                private double highPrice;
                private String imgUrl;
                private boolean insuranceFlag;
                private double lowPrice;
                private String platformCode;
                private double recomPrice;
                private int reductionCnt;
                private double reductionPrice;
                private String restrictionsCaption;
                private boolean restrictionsFlag;
                private String sku;
                private String specCode;
                private String spuCode;
                private String spuName;
                /**
                 * The stock count and the stockEnough flag are separate fields; neither setter
                 * updates the other.
                 */
                private int stock;
                private boolean stockEnough;
                private String usageDosage;
                private String usageFrequency;
                private String usageTimeAndMethod;
                /**
                 * A list of plain strings that may be null; getChronicNames returns this same
                 * reference.
                 */
                private List<String> chronicNames;

                public int getFullCnt() {
                    return fullCnt;
                }

                public void setFullCnt(int fullCnt) {
                    this.fullCnt = fullCnt;
                }

                public int getReductionCnt() {
                    return reductionCnt;
                }

                public void setReductionCnt(int reductionCnt) {
                    this.reductionCnt = reductionCnt;
                }

                public double getReductionPrice() {
                    return reductionPrice;
                }

                public void setReductionPrice(double reductionPrice) {
                    this.reductionPrice = reductionPrice;
                }

                public String getRestrictionsCaption() {
                    return restrictionsCaption;
                }

                public void setRestrictionsCaption(String restrictionsCaption) {
                    this.restrictionsCaption = restrictionsCaption;
                }

                public boolean isInsuranceFlag() {
                    return insuranceFlag;
                }

                public void setInsuranceFlag(boolean insuranceFlag) {
                    this.insuranceFlag = insuranceFlag;
                }

                public boolean isRestrictionsFlag() {
                    return restrictionsFlag;
                }

                public void setRestrictionsFlag(boolean restrictionsFlag) {
                    this.restrictionsFlag = restrictionsFlag;
                }

                public List<String> getChronicNames() {
                    return chronicNames;
                }

                public void setChronicNames(List<String> chronicNames) {
                    this.chronicNames = chronicNames;
                }

                public String getEarnings() {
                    return earnings;
                }

                public void setEarnings(String earnings) {
                    this.earnings = earnings;
                }

                public int getAmountPerSku() {
                    return amountPerSku;
                }

                public void setAmountPerSku(int amountPerSku) {
                    this.amountPerSku = amountPerSku;
                }

                public String getCommission() {
                    return commission;
                }

                public void setCommission(String commission) {
                    this.commission = commission;
                }

                public double getLowPrice() {
                    return lowPrice;
                }

                public void setLowPrice(double lowPrice) {
                    this.lowPrice = lowPrice;
                }

                public double getHighPrice() {
                    return highPrice;
                }

                public void setHighPrice(double highPrice) {
                    this.highPrice = highPrice;
                }

                public String getAdjustIntervalPrice() {
                    return adjustIntervalPrice;
                }

                public void setAdjustIntervalPrice(String adjustIntervalPrice) {
                    this.adjustIntervalPrice = adjustIntervalPrice;
                }

                public String getSpuCode() {
                    return spuCode;
                }

                public void setSpuCode(String spuCode) {
                    this.spuCode = spuCode;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getSpuName() {
                    return spuName;
                }

                public void setSpuName(String spuName) {
                    this.spuName = spuName;
                }

                public double getRecomPrice() {
                    return recomPrice;
                }

                public void setRecomPrice(double recomPrice) {
                    this.recomPrice = recomPrice;
                }

                public double getClinicPrice() {
                    return clinicPrice;
                }

                public void setClinicPrice(double clinicPrice) {
                    this.clinicPrice = clinicPrice;
                }

                public boolean isStockEnough() {
                    return stockEnough;
                }

                public void setStockEnough(boolean stockEnough) {
                    this.stockEnough = stockEnough;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getPlatformCode() {
                    return platformCode;
                }

                public void setPlatformCode(String platformCode) {
                    this.platformCode = platformCode;
                }

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public String getSpecCode() {
                    return specCode;
                }

                public void setSpecCode(String specCode) {
                    this.specCode = specCode;
                }

                public String getUsageDosage() {
                    return usageDosage;
                }

                public void setUsageDosage(String usageDosage) {
                    this.usageDosage = usageDosage;
                }

                public String getUsageFrequency() {
                    return usageFrequency;
                }

                public void setUsageFrequency(String usageFrequency) {
                    this.usageFrequency = usageFrequency;
                }

                public String getUsageTimeAndMethod() {
                    return usageTimeAndMethod;
                }

                public void setUsageTimeAndMethod(String usageTimeAndMethod) {
                    this.usageTimeAndMethod = usageTimeAndMethod;
                }

                /**
                 * Prints a fixed subset of fields in a fixed order. fullCnt, reductionCnt,
                 * reductionPrice, restrictionsCaption, insuranceFlag, restrictionsFlag and
                 * chronicNames are not printed, so a new field only appears in logs if it is added
                 * here.
                 */
                @Override
                public String toString() {
                    // String concatenation turns null into the text null, so an unset description
                    // prints as description='null'; for example, with amount 2 and spuName A the
                    // output starts DrugListBean{amount=2, description='null', imgUrl='null',
                    // spuName='A'.
                    return "DrugListBean{" +
                            "amount=" + amount +
                            ", description='" + description + '\'' +
                            ", imgUrl='" + imgUrl + '\'' +
                            ", spuName='" + spuName + '\'' +
                            ", platformCode='" + platformCode + '\'' +
                            ", recomPrice=" + recomPrice +
                            ", clinicPrice=" + clinicPrice +
                            ", sku='" + sku + '\'' +
                            ", specCode='" + specCode + '\'' +
                            ", usageDosage='" + usageDosage + '\'' +
                            ", usageFrequency='" + usageFrequency + '\'' +
                            ", usageTimeAndMethod='" + usageTimeAndMethod + '\'' +
                            ", stock=" + stock +
                            ", stockEnough=" + stockEnough +
                            ", spuCode='" + spuCode + '\'' +
                            ", adjustIntervalPrice='" + adjustIntervalPrice + '\'' +
                            ", commission='" + commission + '\'' +
                            ", amountPerSku=" + amountPerSku +
                            ", lowPrice=" + lowPrice +
                            ", highPrice=" + highPrice +
                            ", earnings='" + earnings + '\'' +
                            '}';
                }
            }
        }
    }
}
