package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with 50dp rounded corners: the shared {@link com.zenrilix.common.ui.Rounded50ImageView}
 * under the name the app's layouts use.
 */
public class Rounded50ImageView extends com.zenrilix.common.ui.Rounded50ImageView {
    public Rounded50ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
