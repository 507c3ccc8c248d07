// Stand-in for XPopup (not served): only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** The settings an XPopup.Builder gives its popup. */
public class PopupInfo {

    /** The view a part-shadow popup opens below. */
    public View atView;
    public boolean autoOpenSoftInput;
    public XPopupCallback xPopupCallback;
}
