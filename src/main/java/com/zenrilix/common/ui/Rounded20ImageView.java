package com.zenrilix.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with 20dp rounded corners.
 */
public class Rounded20ImageView extends RoundedCornerImageView {
    public Rounded20ImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 20);
    }
}
