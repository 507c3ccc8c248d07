/*
 * Singleton that writes the IM token and the auto-login flag to a private SharedPreferences file
 * under the application context. Each setter opens the file again and saves with apply, which
 * updates memory at once and writes to disk in the background.
 */
package com.zenrilix.doctorapp.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrilix.doctorapp.MyApplication;

/**
 * The IM login state kept for the next start: the token and whether to log in automatically.
 */
public class UserInfo {
    private static final String PREFS = "im_user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AUTO_LOGIN = "auto_login";

    private static UserInfo instance;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    public void setToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public void setAutoLogin(boolean autoLogin) {
        prefs().edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
