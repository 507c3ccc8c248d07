/*
 * Gathers push-service certificate IDs, app IDs, keys and secrets for several phone vendors into
 * static constants, each read once from GlobalConstants.INSTANCE when this class is first
 * initialized. Because the values are fixed at that moment, later changes behind those getters are
 * not seen here. GlobalConstants must therefore be ready to answer before any field of this class
 * is first read. Certificate IDs are held as long values, and app IDs, keys and secrets as
 * strings.
 */
package com.zenrilix.common;

/**
 * Every member is static, so no instance is needed. If any getter throws during initialization,
 * the first access fails with ExceptionInInitializerError and later accesses with
 * NoClassDefFoundError.
 */
public class PrivateConstants {
    /**************************************************  华为  ************************************************************/

    /**
     * 推送证书ID（华为）
     */
    public final static long HW_PUSH_CERTIFICATE_ID = GlobalConstants.INSTANCE.getPushBuzIdHw();

    /**************************************************  荣耀  ************************************************************/

    /**
     * 推送证书ID（荣耀）
     */
    public final static long HONOR_PUSH_CERTIFICATE_ID = GlobalConstants.INSTANCE.getPushBuzIdHonor();

    /**************************************************  小米  ************************************************************/

    /**
     * 您的证书ID（小米）
     */
    public final static long XM_PUSH_CERTIFICATE_ID = GlobalConstants.INSTANCE.getPushZsIdXm();
    /**
     * 小米后台申请的id密匙。（小米）
     */
    public final static String xiaomiPushAppId = GlobalConstants.INSTANCE.getPushAppIdXm();
    /**
     * 小米后台申请的key密匙。（小米）
     */
    public final static String xiaomiPushAppKey = GlobalConstants.INSTANCE.getPushAppKeyXm();

    /**************************************************  魅族  ************************************************************/

    /**
     * 推送证书ID（魅族）
     */
    public final static long MZ_PUSH_CERTIFICATE_ID = GlobalConstants.INSTANCE.getPushBuzidMz();
    /**
     * 魅族后台申请的id密匙。（魅族）
     */
    public final static String meizuPushAppId = GlobalConstants.INSTANCE.getPushAppidMz();
    /**
     * 魅族后台申请的key密匙。（魅族）
     */
    public final static String meizuPushAppKey = GlobalConstants.INSTANCE.getPushAppKeyMz();


    /**************************************************  VIVO  ************************************************************/
    /**
     * 您的证书ID（VIVO）
     */
    public final static long VIVO_PUSH_CERTIFICATE_ID = GlobalConstants.INSTANCE.getViVoPushID();
    /**
     * 应用appid（VIVO）
     */
    public final static String VIVO_PUSH_APPID = GlobalConstants.INSTANCE.getViVoPushAppId();
    /**
     * 应用appkey（VIVO）
     */
    public final static String VIVO_PUSH_APPKEY = GlobalConstants.INSTANCE.getViVoPushAppKey();


    /**************************************************  OPPO  ************************************************************/

    /**
     * 推送证书ID（OPPO）
     */
    public final static long OPPO_PUSH_CERTIFICATE_ID = GlobalConstants.INSTANCE.pushBuzIdOppo();
    /**
     * oppo android后台申请的密匙 AppKey。（OPPO）
     */
    public final static String oppoPushAppKey = GlobalConstants.INSTANCE.getPushAppKeyOppo();
    /**
     * OPPO Mastersecret。（OPPO）
     */
    public final static String OPPO_PUSH_MASTER_SECRET = GlobalConstants.INSTANCE.getOppoPushMasterSecret();
    /**
     * oppo android后台申请的密匙 AppSecret。（OPPO）
     */
    public final static String oppoPushAppSecret = GlobalConstants.INSTANCE.getOppoPushAppSecret();

    /**
     * This is the only literal value here and the only field not taken from GlobalConstants. As a
     * compile-time constant it is inlined into the code that reads it, so using it does not
     * trigger this class's initialization or any of the getter calls above.
     */
    public static final String OPPO_CHANNEL_ID = "doctor";
}
