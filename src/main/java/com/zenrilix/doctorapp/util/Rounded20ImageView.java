package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with 20dp rounded corners: the shared {@link com.zenrilix.common.ui.Rounded20ImageView}
 * under the name the app's layouts use.
 */
public class Rounded20ImageView extends com.zenrilix.common.ui.Rounded20ImageView {
    public Rounded20ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
