package com.zenrilix.doctorapp.ui.chat.commonwords;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.bean.DoctorOftenUseReplyResp;

import java.util.List;

/**
 * Answer of the common-phrase list {@code {code, message, data: [phrase…]}}; code 0 is success.
 */
public class ListReplyResp {
    private int code;
    private List<DoctorOftenUseReplyResp> data;

    public int getCode() {
        return code;
    }

    public List<DoctorOftenUseReplyResp> getData() {
        return data;
    }
}
