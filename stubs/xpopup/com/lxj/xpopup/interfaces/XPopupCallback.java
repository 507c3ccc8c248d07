// Stand-in for XPopup (not served): only the members this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Told when a popup shows and closes, and given what a custom popup reports as picked. */
public interface XPopupCallback {

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** A custom popup's choice: its text and two numbers the popup defines (a position and an id). */
    void onCheckData(String text, int position, int id);
}
