// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation.holder;

/** The common head of the app's custom message JSON, as the message list reads it. */
public class CustomMessage {
    /** The card type, e.g. "700". */
    public String type;
    /** Who sent the card: "system", "user", ... */
    public String role;
    private ExtensionData extensionData;

    public ExtensionData getExtensionData() {
        return extensionData;
    }

    /** The "extensionData" object of the JSON. */
    public static class ExtensionData {
        private String extType;

        public String getExtType() {
            return extType;
        }
    }
}
