// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component.action;

/** A tap on a pop-up menu action. */
public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
