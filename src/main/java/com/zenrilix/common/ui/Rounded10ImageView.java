package com.zenrilix.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with 10dp rounded corners.
 */
public class Rounded10ImageView extends RoundedCornerImageView {
    public Rounded10ImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 10);
    }
}
