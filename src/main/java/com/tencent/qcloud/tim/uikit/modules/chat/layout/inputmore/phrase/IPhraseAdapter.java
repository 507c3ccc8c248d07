/*
 * Base for a RecyclerView adapter over common reply entries. It takes a data provider, returns the
 * entry at a position, and can drop its registered callback.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.bean.DoctorOftenUseReplyResp;

public abstract class IPhraseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public abstract void setDataProvider(IPhraseProvider dataProvider);

    public abstract void clearCallback();
    
    public abstract DoctorOftenUseReplyResp getItem(int pos);


}
