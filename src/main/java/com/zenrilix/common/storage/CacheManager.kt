package com.zenrilix.common.storage

/**
 * A key-value cache that survives restarts, for values the pages keep under keys of their own.
 */
object CacheManager {

    private val prefs = Prefs("cache_manager")

    fun saveBoolean(key: String, value: Boolean) = prefs.putBoolean(key, value)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun saveString(key: String, value: String) = prefs.putString(key, value)

    /** The stored string, or "" when there is none. */
    fun getString(key: String): String = prefs.getString(key)
}
