package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

import android.view.View;

/**
 * 常用语回调
 */
public interface IPhraseCallback {

    /**
     * 说话
     */
    void onMessageClick(View view,int pos, Object object);
    /**
     * 编辑
     */
    void onEditOnClick(View view,int pos, Object content);

    /**
     * 管理
     */
    void onBtnClick(View view);

    /**
     * 拖拽
     */
    void onDrag(int from, int to);

}
