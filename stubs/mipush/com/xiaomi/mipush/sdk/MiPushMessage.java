// Stand-in for the Xiaomi push SDK's MiPushMessage (native / vendor service, not runnable here): only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

/** A push message as handed to the app in the notification intent; it carries the sender's extra map. */
public class MiPushMessage implements Serializable {

    private final Map<String, String> extra;

    public MiPushMessage(Map<String, String> extra) {
        this.extra = extra;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
