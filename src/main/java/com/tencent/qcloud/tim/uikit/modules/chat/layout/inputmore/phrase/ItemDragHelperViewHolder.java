/*
 * Lets a row change its look when a drag starts and restore it on release.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

import android.content.Context;

public interface ItemDragHelperViewHolder {
    void onItemSelected(Context context);

    void onItemClear(Context context);

}
