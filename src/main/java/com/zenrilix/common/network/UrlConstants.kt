/*
 * Holds compile-time URL constants: release and test base URLs for the app, the dw host and the H5
 * pages, plus two relative paths.
 */
package com.zenrilix.common.network

object UrlConstants {

    const val BASE_URL_RELEASE = "https://app.example/"
    const val DW_URL_LOCAL_DEVELOP = "https://dw.example/"

    const val DW_URL_LOCAL_TEST = "http://dw.test.example/"
    const val H52_BASE_URL = "https://app.example/webh5/#"
    const val H5_BASE_URL_LOCAL_DEVELOP_NEW = "https://app.example/doctorh5/#"

    const val BASE_URL_LOCAL_TEST = "http://app.test.example/"

    const val H52_BASE_TEST_URL = "https://app.test.example/webh5/#"
    const val H5_BASE_URL_LOCAL_TEST_NEW = "https://app.test.example/doctorh5/#"

    /**
     * These two are relative paths with no host and no leading slash.
     */
    const val PRIVACY_POLICY = "setting/privacyPolicy"
    const val AGREEMENT = "setting/agreement"
}
