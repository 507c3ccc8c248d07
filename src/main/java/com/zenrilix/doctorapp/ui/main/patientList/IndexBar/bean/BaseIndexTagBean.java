/*
 * Plain bean that holds one group tag string per item; the tag stays null until setBaseIndexTag is
 * called.
 */
package com.zenrilix.doctorapp.ui.main.patientList.IndexBar.bean;

public class BaseIndexTagBean {
    //所属的分组index,如果需要分组置顶或者特殊分组，那就给Ta们定一个tag,存起来,
    //例如A,VIP，热门，星标好友等
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
