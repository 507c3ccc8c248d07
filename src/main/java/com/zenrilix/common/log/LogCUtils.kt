/*
 * Wraps LogUtils so that debug, info, warning and error logs are written only after the user has
 * agreed to the privacy policy, as stored in AppConfigManager. init reads that consent and, only
 * if it is given, sets up file logging with a head, a border, a single tag and an extra file
 * header. Each log method drops its message while consent is missing and re-reads the flag.
 * Logging therefore resumes from the call after the one that first sees consent.
 */
package com.zenrilix.common.log

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.zenrilix.common.storage.AppConfigManager
import java.util.Locale
import kotlin.jvm.JvmStatic

object LogCUtils {

    /**
     * Fixed at false, so every log method takes the tagged LogUtils branch and init adds the
     * language header; the convert path runs only if this is set true.
     */
    private val isOriOut: Boolean = false //採用原始方式輸出？
    /**
     * Cached consent flag; it starts false, so every log call made before init, or before consent
     * is given, is dropped.
     */
    private var isAgreePrivacy: Boolean = false

    @JvmStatic
    fun init() {
        // Without consent init returns before touching the LogUtils config, so the library's
        // defaults stay in place.
        isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
        if (!isAgreePrivacy) {
            return
        }
        val config: LogUtils.Config = LogUtils.getConfig()
        config.filePrefix = "log"
        config.log2FileSwitch = true
        config.logHeadSwitch = true
        // Moves the stack frame shown in the log head back by one, so the head points past this
        // wrapper.
        config.stackOffset = 1
        config.singleTagSwitch = true
        config.borderSwitch = true
        if (!isOriOut) {
            // The app's language code, for example "zh" for a Chinese locale, lowercased and
            // written once into the log file header.
            val curLan = LanguageUtils.getAppContextLanguage().language.lowercase(Locale.getDefault())
            config.addFileExtraHead(mapOf("App Language" to curLan))
        }
    }

    @JvmStatic
    fun d(tag: String, vararg msg: Any) {
        if (!isAgreePrivacy) {
            // 未同意隐私协议时重新读取标志，本次日志丢弃
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            return
        }
        if (isOriOut) {
            LogUtils.d(tag, convert(msg))
        } else {
            // With no message arguments, only the tag is passed to the untagged LogUtils call;
            // otherwise the tag is used as the log tag and the arguments as the content.
            if (msg.isEmpty()) {
                LogUtils.d(tag)
            } else {
                LogUtils.dTag(tag, msg)
            }
        }
    }

    @JvmStatic
    fun i(tag: String, vararg msg: Any) {
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            return
        }
        if (isOriOut) {
            LogUtils.i(tag, convert(msg))
        } else {
            if (msg.isEmpty()) {
                LogUtils.i(tag)
            } else {
                LogUtils.iTag(tag, msg)
            }
        }
    }

    @JvmStatic
    fun w(tag: String, vararg msg: Any) {
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            return
        }
        if (isOriOut) {
            LogUtils.w(tag, convert(msg))
        } else {
            if (msg.isEmpty()) {
                LogUtils.w(tag)
            } else {
                LogUtils.wTag(tag, msg)
            }
        }
    }

    @JvmStatic
    fun e(tag: String, vararg msg: Any) {
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            return
        }
        if (isOriOut) {
            LogUtils.e(tag, convert(msg))
        } else {
            if (msg.isEmpty()) {
                LogUtils.e(tag)
            } else {
                LogUtils.eTag(tag, msg)
            }
        }
    }

    /**
     * Joins the string forms of the arguments with no separator, so ("a", 1) gives "a1".
     */
    private fun convert(vararg msg: Any): String {
        val buffer = StringBuffer()
        for (s in msg) {
            buffer.append(s)
        }
        return buffer.toString()
    }
}
