package com.zenrilix.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with 50dp rounded corners.
 */
public class Rounded50ImageView extends RoundedCornerImageView {
    public Rounded50ImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 50);
    }
}
