package com.zenrilix.common.log

import com.blankj.utilcode.util.LogUtils

/*
 * The LogUtils.Config switches as writable properties: the library's getters are named isXxx and
 * its setters return the config, so Kotlin makes no `xxx` properties of them.
 */

/** Whether logs are also written to files. */
internal var LogUtils.Config.log2FileSwitch: Boolean
    get() = isLog2FileSwitch
    set(value) {
        setLog2FileSwitch(value)
    }

/** Whether each log carries a head (thread, caller). */
internal var LogUtils.Config.logHeadSwitch: Boolean
    get() = isLogHeadSwitch
    set(value) {
        setLogHeadSwitch(value)
    }

/** Whether the tag is printed once for a multi-line log. */
internal var LogUtils.Config.singleTagSwitch: Boolean
    get() = isSingleTagSwitch
    set(value) {
        setSingleTagSwitch(value)
    }

/** Whether logs are framed by a border. */
internal var LogUtils.Config.borderSwitch: Boolean
    get() = isLogBorderSwitch
    set(value) {
        setBorderSwitch(value)
    }
