package com.zenrilix.common.base

import android.app.Application
import android.content.Context

/**
 * The application base: it keeps the application context for code that has no context of its own
 * (storage, database, SDK set-up). The app's Application must extend it.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    companion object {

        private lateinit var appContext: Context

        /**
         * A registration fee the doctor entered on the fee page, waiting to be picked up by the
         * hospital-info page; empty when there is none.
         */
        @JvmField
        var registrationFee: String = ""

        /** The application context; set when the application is created. */
        @JvmStatic
        fun getContext(): Context = appContext
    }
}
