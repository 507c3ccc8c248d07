// Stand-in for TUICore PermissionRequester (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.qcloud.tuicore.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/** Asks whether the app holds a set of permissions, named as Android permissions or by the kit's alias. */
public class PermissionRequester {

    /** The kit's name for the draw-over-other-apps permission. */
    private static final String PERMISSION_OVERLAY_WINDOWS = "PermissionOverlayWindows";

    private final String[] permissions;

    private PermissionRequester(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequester newInstance(String... permissions) {
        return new PermissionRequester(permissions);
    }

    /** True only when every permission is granted to the application. */
    public boolean has() {
        Context context = Utils.getApp();
        for (String permission : permissions) {
            String name = PERMISSION_OVERLAY_WINDOWS.equals(permission)
                    ? Manifest.permission.SYSTEM_ALERT_WINDOW : permission;
            if (context.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
