/*
 * Groups app-wide constants in nested static classes: mutable screen size fields, a logging
 * switch, storage paths and SharedPreferences key names.
 */
package com.zenrilix.doctorapp.util;

import android.os.Environment;

/**
 * 程序配置类
 *
 *
 */
public class MyConfig {

    /**
     * Width and Height are plain mutable statics that hold 0 until some code assigns them.
     */
    public static final class SCREEN {
        public static int Width = 0;
        public static int Height = 0;
    }

    public final static boolean IS_PRINT_LOG = true; // 打印控制


    /**
     * 缓存目录
     *
     *
     */
    public static final class CACHE_PATH {

        /**
         * Each path is built once, when CACHE_PATH is first loaded, from the external storage root
         * plus the same folder name, so SD_DADA, SD_DOWNLOAD and SD_CAMERA resolve to one
         * identical path.
         */
        public final static String SD_DADA = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/石榴云诊";

        public final static String SD_DOWNLOAD = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/石榴云诊";
        public final static String SD_CAMERA = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/石榴云诊";
    }

    /**
     * 程序首选项
     *
     *
     */
    public static final class SHARED_PREFERENCES {
        /**
         * These are key names only, so a value must be written and read back with the same
         * constant.
         */
        public final static String SHARE = "share";
        public final static String CONFIG = "config";
        public final static String ORDER = "order";
        public final static String TOKEN= "token";
        public final static String USER= "user";
        public final static String LOGINUSER= "loginuser";
        public final static String AUTH_COOKIE= "access_token";
        public final static String UPDATETIME="updatetime";
    }

}
