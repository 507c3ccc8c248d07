/*
 * Shares one Bitmap process-wide through a static field, while instances hold no state.
 */
package com.zenrilix.doctorapp.ui.login.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageData implements Serializable {
    public static Bitmap bitmap;
}
