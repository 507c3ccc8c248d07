/*
 * An image button dragged in both directions by changing its translation. A down stores the raw
 * finger position and the current translation. Moves start a drag once the straight-line distance
 * passes the touch slop. Each drag step goes through DragBounds, which clamps the translation to
 * the parent's bounds. DragLineLayout also uses DragBounds. A release with no drag is a click.
 */
package com.zenrilix.doctorapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image button the user can drag anywhere inside its parent; a touch that does not
 * move past the touch slop is a click.
 */
public class DraggingButton extends AppCompatImageView {

    private final int touchSlop;
    /**
     * Screen coordinates are used so that the moving view does not shift the reference point.
     */
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;
    private boolean dragging;

    public DraggingButton(Context context) {
        this(context, null);
    }

    public DraggingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Uses diagonal distance. E.g. dx 6 and dy 8 give 10, which passes a slop of 8
                // even though neither axis does alone.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The target is the start translation plus the finger's travel since the down.
                    DragBounds.moveWithinParent(this, downTranslationX + dx, downTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Only a gesture that never became a drag counts as a click.
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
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

    /** Keeps a dragged view inside its parent's bounds. */
    static final class DragBounds {
        private DragBounds() {
        }

        /**
         * Translation is an offset from the laid-out position, so X may range from -left (view at
         * the parent's left edge) to parentWidth - right. E.g. parent 1000 wide, view left 700,
         * right 800: X is clamped to -700..200. With no parent, the values are applied unclamped.
         */
        static void moveWithinParent(View view, float translationX, float translationY) {
            View parent = (View) view.getParent();
            if (parent != null) {
                float minX = -view.getLeft();
                float maxX = parent.getWidth() - view.getRight();
                float minY = -view.getTop();
                float maxY = parent.getHeight() - view.getBottom();
                // If the view is wider than the parent, maxX is below minX, and the result is
                // always minX.
                translationX = Math.max(minX, Math.min(maxX, translationX));
                translationY = Math.max(minY, Math.min(maxY, translationY));
            }
            view.setTranslationX(translationX);
            view.setTranslationY(translationY);
        }
    }
}
