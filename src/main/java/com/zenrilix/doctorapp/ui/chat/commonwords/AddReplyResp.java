package com.zenrilix.doctorapp.ui.chat.commonwords;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.bean.DoctorOftenUseReplyResp;

/**
 * Answer of saving, sorting or deleting a common phrase {@code {code, message, data: phrase}}.
 */
public class AddReplyResp {
    private String message;
    private DoctorOftenUseReplyResp data;

    public String getMessage() {
        return message;
    }

    public DoctorOftenUseReplyResp getData() {
        return data;
    }
}
