package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with 10dp rounded corners: the shared {@link com.zenrilix.common.ui.Rounded10ImageView}
 * under the name the app's layouts use.
 */
public class Rounded10ImageView extends com.zenrilix.common.ui.Rounded10ImageView {
    public Rounded10ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
