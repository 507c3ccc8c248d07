/*
 * A row that takes every touch from its children and moves only up and down, by changing its
 * translation Y. A down stores the raw finger Y and the current translation. Moves start a drag
 * once vertical travel passes the touch slop, and DraggingButton.DragBounds keeps the row inside
 * its parent. A release with no drag is a click.
 */
package com.zenrilix.doctorapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A row (e.g. the doctor's assistant: avatar and name) the user can drag up and down inside its
 * parent; a touch that does not move past the touch slop is a click. Its children get no touches
 * of their own.
 */
public class DragLineLayout extends LinearLayout {

    private final int touchSlop;
    /**
     * Screen Y is used because the row itself moves; a Y relative to the view would shift under
     * the finger.
     */
    private float downRawY;
    private float downTranslationY;
    private boolean dragging;

    public DragLineLayout(Context context) {
        this(context, null);
    }

    public DragLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means children never see touches; all handling happens in
        // onTouchEvent.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = event.getRawY();
                // The new position is this start plus the finger's travel. E.g. translation 100
                // and the finger moves up 40: the row goes to 60.
                downTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downRawY;
                // Only vertical travel counts. Once set, dragging stays on until release or
                // cancel, and the first move applies the whole dy. E.g. slop 8 and dy 10: the row
                // moves 10.
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // X is passed through unchanged, so the row only moves vertically.
                    DraggingButton.DragBounds.moveWithinParent(this, getTranslationX(), downTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends without a click.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
