/*
 * Store of common reply entries behind a phrase adapter. It replaces, inserts, updates and deletes
 * entries by position, by list or by single item, and exposes the current list. The adapter that
 * displays these entries is linked to it through attachAdapter.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.bean.DoctorOftenUseReplyResp;

import java.util.List;

public interface IPhraseProvider {

    void setPhraseData(List<DoctorOftenUseReplyResp> phraseData);

    void addPhraseData(int position, DoctorOftenUseReplyResp phraseDataBean);

    /**
     * @return true 刷新成功
     */
    boolean updataPhraseData(List<DoctorOftenUseReplyResp> phraseDataBeans);

    /**
     * @return true 刷新
     */
    boolean updataPhraseData(DoctorOftenUseReplyResp phraseDataBean);

    void deletePhraseData(int pos);

    void deletePhraseData(List<DoctorOftenUseReplyResp> phrases);

    void deletePhraseData(DoctorOftenUseReplyResp phraseDataBean);

    List<DoctorOftenUseReplyResp> getDataSource();

    void attachAdapter(IPhraseAdapter adapter);


}
