/*
 * Abstract list item that holds a pinyin string beside its inherited group tag, while subclasses
 * must still supply getTarget.
 */
package com.zenrilix.doctorapp.ui.main.patientList.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexTagBean implements IIndexTargetInterface {
    private String baseIndexPinyin;//item拼音

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
