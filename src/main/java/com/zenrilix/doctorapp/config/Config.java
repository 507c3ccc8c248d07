package com.zenrilix.doctorapp.config;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * App-wide SDK handles set up after privacy consent (AppLauncher.onAgreeStart).
 */
public class Config {

    /** WeChat API registered with the app id (AppLauncher.regToWx); used to share and to log in. */
    public static IWXAPI iwxapi;

    /**
     * Set-up of the beta/upgrade channel. The app checks for updates itself (checkVersion →
     * UpdateAppDialog), so there is nothing to start here.
     */
    public static void initBeta() {
    }
}
