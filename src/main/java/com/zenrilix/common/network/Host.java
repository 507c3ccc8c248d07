/*
 * Picks base addresses for the API service, the event service and two H5 page roots from the
 * ENVIRONMENT value. Each getter switches on it at call time, so reassigning ENVIRONMENT redirects
 * later calls.
 */
package com.zenrilix.common.network;

import com.zenrilix.common.BuildConfig;

/**
 * 域名管理
 */
public class Host {
    /**
     * 服务器地址类型定义
     */
    public final static int RELEASE = 1; // 线上
    public final static int DEVELOP = 2; // 开发
    public final static int TEST = 3; // 测试
    /**
     * Must stay above h5BaseUrl: static fields initialize in text order, so if it came later,
     * getH5BaseUrl would see 0 and take the test default.
     */
    public static int ENVIRONMENT = BuildConfig.ENVIRONMENT; // 默认使用 BuildConfig 中的环境

    /**
     * The H5 base of the environment set when this class loaded, for callers that read it as a
     * field; getH5BaseUrl() follows later changes of ENVIRONMENT.
     */
    public static String h5BaseUrl = getH5BaseUrl();

    public static String getServiceUrl() {
        // 只有测试环境使用测试服务地址
        switch (ENVIRONMENT) {
            case TEST:
                return "http://api.clinic-test.example/";
            case RELEASE:
            case DEVELOP:
            default:
                return "https://api.clinic-prod.example/";
        }
    }

    /**
     * Unlike getServiceUrl, DEVELOP and unknown values resolve to the test host here; only RELEASE
     * reaches production.
     */
    public static String getEventUrl() {
        switch (ENVIRONMENT) {
            case RELEASE:
                return "https://events.clinic-prod.example/";
            case DEVELOP:
            case TEST:
            default:
                return "http://events.clinic-test.example/";
        }
    }

    public static String getH5BaseUrl() {
        switch (ENVIRONMENT) {
            case RELEASE:
                return "https://api.clinic-prod.example/doctorh5/#";
            case DEVELOP:
            case TEST:
            default:
                return "https://api.clinic-test.example/doctorh5/#";
        }
    }

    /**
     * Uses the same environment split as getH5BaseUrl, under a different path.
     */
    public static String getH52BaseUrl() {
        switch (ENVIRONMENT) {
            case RELEASE:
                return "https://api.clinic-prod.example/webh5/#";
            case DEVELOP:
            case TEST:
            default:
                return "https://api.clinic-test.example/webh5/#";
        }
    }

}
