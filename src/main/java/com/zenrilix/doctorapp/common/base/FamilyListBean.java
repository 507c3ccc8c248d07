package com.zenrilix.doctorapp.common.base;

import java.util.List;

/**
 * A patient's family members (people the patient can consult for), as the legacy API answers them.
 */
public class FamilyListBean {
    private List<DataBean> data;

    /** One family member: name and relation to the patient. */
    public static class DataBean {
        private String realName;
        private String relationShip;

        public String getRealName() {
            return realName;
        }

        public String getRelationShip() {
            return relationShip;
        }
    }
}
