package com.zenrilix.common.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.zenrilix.common.base.BaseApplication

/**
 * One SharedPreferences file of the storage objects; objects are kept as JSON.
 */
internal class Prefs(private val fileName: String) {

    private val gson = Gson()

    private val sp: SharedPreferences
        get() = BaseApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    /** The stored object, or null when none is stored. */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = sp.getString(key, null)
        return if (json.isNullOrEmpty()) null else gson.fromJson(json, clazz)
    }

    /** The stored object, or an empty one (its fields at their defaults) when none is stored. */
    fun <T> getObjectOrEmpty(key: String, clazz: Class<T>): T =
        getObject(key, clazz) ?: gson.fromJson("{}", clazz)

    fun putObject(key: String, value: Any?) {
        sp.edit().putString(key, gson.toJson(value)).apply()
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}
