package com.zenrilix.doctorapp.constant;

import com.zenrilix.common.BuildConfig;
import com.zenrilix.common.network.UrlConstants;

/**
 * Server addresses and service keys of the app for the build's environment
 * (1 release, 2 develop, 3 test; the same numbers as {@link com.zenrilix.common.network.Host}).
 */
public class BuildEnvironment {

    private static final int TEST = 3;

    public static int ENVIRONMENT = BuildConfig.ENVIRONMENT;

    /** Base of the app's own API (URLConfig, BackendTask); only TEST uses the test host. */
    public static String getBaseUrl() {
        if (ENVIRONMENT == TEST) {
            return UrlConstants.BASE_URL_LOCAL_TEST;
        }
        return UrlConstants.BASE_URL_RELEASE;
    }

    /** Base of the doctor H5 pages; ends in "#", routes are appended to it. */
    public static String getH5BaseUrlNew() {
        if (ENVIRONMENT == TEST) {
            return UrlConstants.H5_BASE_URL_LOCAL_TEST_NEW;
        }
        return UrlConstants.H5_BASE_URL_LOCAL_DEVELOP_NEW;
    }

    /** H5 page of the service terms. */
    public static String getAgreement() {
        return getH5BaseUrlNew() + UrlConstants.AGREEMENT;
    }

    /** H5 page of the privacy policy. */
    public static String getPrivacyPolicy() {
        return getH5BaseUrlNew() + UrlConstants.PRIVACY_POLICY;
    }

    public static final String agreement = getAgreement();
    public static final String privacyPolicy = getPrivacyPolicy();

    /** Crash-report (Bugly) app id. */
    public static String getBuglyAppId() {
        return "YOUR_BUGLY_APP_ID";
    }

    /** Face-verification SDK app id. */
    public static String getFaceAppId() {
        return "YOUR_FACE_APP_ID";
    }

    /** Face-verification SDK licence. */
    public static String getFaceKeyLicense() {
        return "YOUR_FACE_KEY_LICENCE";
    }

    /** WeChat open-platform app id. */
    public static String getWechatKey() {
        return "YOUR_WECHAT_APP_ID";
    }
}
