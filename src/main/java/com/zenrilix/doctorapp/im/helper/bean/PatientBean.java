/*
 * Holds one patient taken from a card message as six string fields that all start null. token,
 * name and sex can be read and written; currentName, age and month have getters only, so they keep
 * whatever the object was built with.
 */
package com.zenrilix.doctorapp.im.helper.bean;

import java.io.Serializable;

/**
 * 卡片消息中的患者：token 与姓名、性别、年龄（不足一岁时的月数）。
 */
public class PatientBean implements Serializable {
    private String token;
    private String name;
    private String currentName;
    private String sex;
    /**
     * Age is kept as text; the month count beside it is a separate string with no setter of its
     * own.
     */
    private String age;
    private String month;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrentName() {
        return currentName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public String getMonth() {
        return month;
    }
}
