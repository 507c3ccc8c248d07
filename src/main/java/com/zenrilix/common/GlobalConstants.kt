package com.zenrilix.common

/**
 * The app's account settings for outside services: the IM SDK application id, and the vendor
 * push channels' ids and keys. This build registers no vendor push channel, so those are 0 or "".
 */
object GlobalConstants {

    /** IM SDK 应用 id (SDKAppID) */
    val imSdkAppId: Int = 1400000001

    /** 华为推送证书 id */
    val pushBuzIdHw: Long = 0L

    /** 荣耀推送证书 id */
    val pushBuzIdHonor: Long = 0L

    /** 小米推送证书 id */
    val pushZsIdXm: Long = 0L

    /** 小米 AppId */
    val pushAppIdXm: String = ""

    /** 小米 AppKey */
    val pushAppKeyXm: String = ""

    /** 魅族推送证书 id */
    val pushBuzidMz: Long = 0L

    /** 魅族 AppId */
    val pushAppidMz: String = ""

    /** 魅族 AppKey */
    val pushAppKeyMz: String = ""

    /** vivo 推送证书 id */
    val viVoPushID: Long = 0L

    /** vivo AppId */
    val viVoPushAppId: String = ""

    /** vivo AppKey */
    val viVoPushAppKey: String = ""

    /** OPPO 推送证书 id */
    fun pushBuzIdOppo(): Long = 0L

    /** OPPO AppKey */
    val pushAppKeyOppo: String = ""

    /** OPPO MasterSecret */
    val oppoPushMasterSecret: String = ""

    /** OPPO AppSecret */
    val oppoPushAppSecret: String = ""
}
