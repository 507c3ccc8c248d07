package com.zenrilix.doctorapp.util;

import com.zenrilix.common.ui.RoundedCornerImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with 5dp rounded corners (patient avatars in lists).
 */
public class Rounded5ImageView extends RoundedCornerImageView {
    public Rounded5ImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 5);
    }
}
