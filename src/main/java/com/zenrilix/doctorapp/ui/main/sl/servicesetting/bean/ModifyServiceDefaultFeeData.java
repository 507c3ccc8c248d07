package com.zenrilix.doctorapp.ui.main.sl.servicesetting.bean;

/** Answer of a default-fee change (URLConfig.modifyServiceDefaultFee): message and the new fee. */
public class ModifyServiceDefaultFeeData {
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String registrationFee;

        public String getRegistrationFee() {
            return registrationFee;
        }
    }
}
