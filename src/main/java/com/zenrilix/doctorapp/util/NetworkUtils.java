package com.zenrilix.doctorapp.util;

/**
 * Network availability check of the app's screens: the same check as
 * {@link sylavo.appTools.NetworkUtils#isNetWorkAvailable}.
 */
public class NetworkUtils extends sylavo.appTools.NetworkUtils {
}
