// Stand-in for AndPermission (not served): only the members this app calls.
package com.yanzhenjie.permission;

import java.util.List;

/** The outcome of a permission request: all granted, or some denied. */
public interface PermissionListener {

    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
