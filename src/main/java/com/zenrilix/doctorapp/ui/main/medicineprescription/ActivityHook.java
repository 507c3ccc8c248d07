package com.zenrilix.doctorapp.ui.main.medicineprescription;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android 8.0 refuses a fixed orientation on a translucent (floating) activity and crashes in
 * onCreate. Called before super.onCreate, this clears the requested orientation of such an
 * activity on 8.0 only; every other case is left untouched.
 */
public class ActivityHook {

    public static void hookOrientation(Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucent(activity)) {
            return;
        }
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            // Without the field the activity keeps its declared orientation.
        }
    }

    private static boolean isTranslucent(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean translucent = ta.getBoolean(0, false) || ta.getBoolean(1, false);
        ta.recycle();
        return translucent;
    }
}
