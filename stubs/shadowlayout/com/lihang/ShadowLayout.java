// Stand-in for ShadowLayout (not served): only the members this app calls.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/** A card: its children on a rounded background, raised so that it casts a shadow. */
public class ShadowLayout extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        background.setCornerRadius(8 * dp);
        background.setColor(Color.WHITE);
        setBackground(background);
        setElevation(4 * dp);
    }

    /** The colour of the card behind the children. */
    public void setLayoutBackground(int color) {
        background.setColor(color);
        invalidate();
    }
}
