package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with 5dp rounded corners (patient avatars in lists).
 */
public class Rounded5ImageView extends RoundedCornersImageView {
    public Rounded5ImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 5);
    }
}
