package com.zenrilix.common.storage

/**
 * The app's settings ([AppConfig]) kept on the device. [getConfig] hands out a snapshot: changes
 * to it are kept only once passed to [edit].
 */
object AppConfigManager {

    private const val CONFIG = "appConfig"
    private const val SHOW_GROUP_MESSAGE_TIPS = "showGroupMessageTips"

    private val prefs = Prefs("app_config")

    /** Stores the default settings on the first start, so later reads find them. */
    @JvmStatic
    fun init() {
        if (prefs.getObject(CONFIG, AppConfig::class.java) == null) {
            edit(AppConfig())
        }
    }

    @JvmStatic
    fun getConfig(): AppConfig = prefs.getObject(CONFIG, AppConfig::class.java) ?: AppConfig()

    @JvmStatic
    fun edit(config: AppConfig) = prefs.putObject(CONFIG, config)

    /** Whether the doctor has new-message notification switched on in the app. */
    @JvmStatic
    fun getNotifySwitchState(): Boolean = DoctorDao.getDoctorData().productNoticeEnable == true

    /** Whether the mass-message tip has been shown already. */
    @JvmStatic
    fun isShowGroupMessageTips(): Boolean = prefs.getBoolean(SHOW_GROUP_MESSAGE_TIPS, false)

    @JvmStatic
    fun setShowGroupMessageTips(shown: Boolean) = prefs.putBoolean(SHOW_GROUP_MESSAGE_TIPS, shown)
}
