package com.zenrilix.doctorapp.util;

import com.zenrilix.common.ui.RoundedCornerImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with 28dp rounded corners (patient avatars in lists).
 */
public class Rounded28ImageView extends RoundedCornerImageView {
    public Rounded28ImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 28);
    }
}
