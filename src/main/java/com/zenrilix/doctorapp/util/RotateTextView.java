/*
 * A text view that draws its content rotated 45 degrees counterclockwise around its centre.
 */
package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
      // The rotation is applied before super.onDraw so that all text drawing uses the turned
      // canvas. The view's measured size is unchanged.
      canvas.rotate(-45, getMeasuredWidth()/2, getMeasuredHeight()/2);
      super.onDraw(canvas);
    }

}
