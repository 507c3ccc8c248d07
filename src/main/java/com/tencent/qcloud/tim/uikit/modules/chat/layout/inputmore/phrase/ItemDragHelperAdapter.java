/*
 * Receives row moves and removals from drag handling, by adapter position.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

public interface ItemDragHelperAdapter {

    /**
     * item移动
     */
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

}
