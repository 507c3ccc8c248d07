// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** The JSON object an offline push's ext holds. */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
