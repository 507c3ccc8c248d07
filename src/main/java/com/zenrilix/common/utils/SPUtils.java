/*
 * Wraps the app's default SharedPreferences in typed getters and setters that share one static
 * instance. init must run before any other method; otherwise the static field is still null and
 * every call throws. Writes go through apply, which saves in the background, while clean uses
 * commit so that clearing finishes before it returns.
 */
package com.zenrilix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SP 临时存储页面数据
 */
public class SPUtils {

    /**
     *  定义SP文件名
     */
    private static final String FILENAME = "data_save";

    private static final String KEY = "result";

    private static SharedPreferences mSharedPreferences;

    /**
     *  初始化SharePreferences实例，获取SP实例对象
     */
    public static void init(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     *  存储，获取Long类型的数据
     * @param key 存储的key
     * @param object 待保存的值
     */
    public static void putLong(String key, long object) {
        mSharedPreferences.edit().putLong(key, object).apply();
    }

    /**
     * Like every getter here, this throws ClassCastException if the key was stored with a
     * different type. A missing key reads as 0, which looks the same as a stored 0.
     */
    public static long getLong(String key) {
        return mSharedPreferences.getLong(key, 0L);
    }

    /**
     * 保存int类型的数据
     *
     * @param key 存储的key
     * @param object 待保存的值
     */
    public static void putInt(String key, int object) {
        mSharedPreferences.edit().putInt(key, object).apply();
    }

    /**
     * 获取int类型的数据
     *
     * @param key 存储的key
     * @return 获取的int值
     */

    public static int getInt(String key) {
        // A missing key returns -1 rather than 0, so callers can tell an unset value from a stored
        // zero, as long as -1 itself is never stored.
        return mSharedPreferences.getInt(key, -1);
    }

    /**
     * 保存String类型的值
     *
     * @param key 保存的key
     * @param object 保存的值
     */

    public static void putString(String key, String object) {
        mSharedPreferences.edit().putString(key, object).apply();
    }

    /**
     * 获取String类型的值
     *
     * @param key 获取的key
     * @return 获取value的值
     */
    public static String optString(String key) {
        // A missing key returns an empty string instead of null.
        return mSharedPreferences.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false, the same as a stored false.
        return mSharedPreferences.getBoolean(key, false);
    }


    public static void putBoolean(String key, boolean object) {
        mSharedPreferences.edit().putBoolean(key, object).apply();
    }


    public static void clean() {
        // Removes every value in the default preferences file, not only the keys written through
        // this class, and blocks until the change is saved.
        mSharedPreferences.edit().clear().commit();
    }
}
