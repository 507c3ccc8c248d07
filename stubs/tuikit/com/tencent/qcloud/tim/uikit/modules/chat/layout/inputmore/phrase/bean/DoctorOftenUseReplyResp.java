// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the doctor's common phrases as the phrase service answers (read and written by Gson). Two
 * phrases are equal when they have the same contentId.
 */
public class DoctorOftenUseReplyResp {
    private long contentId;
    private String content;
    private int sort;
    private List<String> pictureUrlList = new ArrayList<>();

    public long getContentId() {
        return contentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<String> getPictureUrlList() {
        return pictureUrlList;
    }

    public void setPictureUrlList(List<String> pictureUrlList) {
        this.pictureUrlList = pictureUrlList;
    }

    /** True for an empty answer (no phrase ID and no text). */
    public boolean isNull() {
        return contentId == 0 && (content == null || content.isEmpty());
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof DoctorOftenUseReplyResp && contentId == ((DoctorOftenUseReplyResp) o).contentId);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(contentId);
    }
}
