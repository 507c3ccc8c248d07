/*
 * Keeps two bitmaps in process-wide static fields, not per instance; only the welcome bitmap has a
 * getter and setter.
 */
package com.zenrilix.common;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageData implements Serializable {
    public static Bitmap welcomeBitmap;
    public static Bitmap bitmap;

    public static Bitmap getWelcomeBitmap() {
        return welcomeBitmap;
    }

    public static void setWelcomeBitmap(Bitmap welcomeBitmap) {
        ImageData.welcomeBitmap = welcomeBitmap;
    }
}
