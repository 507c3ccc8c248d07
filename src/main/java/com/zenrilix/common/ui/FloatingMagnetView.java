/*
 * Each touch sequence starts in dispatchTouchEvent, which records the finger's raw screen position
 * and the view's own position on ACTION_DOWN, before any child sees the event. A move then reaches
 * onTouchEvent, directly or after onInterceptTouchEvent takes it from a child once past the slop.
 * Each move places the view at its recorded position plus the finger's raw offset. The dragging
 * flag then decides at release between snapping and a click.
 */
package com.zenrilix.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating window the user can drag around its parent. When released it snaps to the nearer
 * side edge (unless turned off) and never goes above the top margin. A touch that does not move
 * counts as a click; the listener hears of presses, releases and clicks.
 */
public class FloatingMagnetView extends FrameLayout {

    public interface MagnetViewListener {
        void onClick(FloatingMagnetView magnetView);

        void onRemove(FloatingMagnetView magnetView);

        void onDown(FloatingMagnetView magnetView);

        void onUp(FloatingMagnetView magnetView);
    }

    private final int touchSlop;
    private MagnetViewListener magnetViewListener;
    private int scrollTopMargin;
    private boolean autoMoveToEdge = true;
    /**
     * Raw coordinates stay in screen space, while an event's plain x and y are relative to this
     * view and would shift as it moves.
     */
    private float downRawX, downRawY, downX, downY;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        magnetViewListener = listener;
    }

    /**
     * Lowest y (px) the view may be dragged to, e.g. the height of the app bar.
     */
    public void setScrollTopMargin(int topMargin) {
        scrollTopMargin = topMargin;
    }

    public void setAutoMoveToEdge(boolean autoMoveToEdge) {
        this.autoMoveToEdge = autoMoveToEdge;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep their own taps; the view takes over once the finger really moves.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && movedBeyondSlop(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once dragging is set, the slop check is skipped, so the view keeps following
                // even when the finger comes back near where it went down.
                if (dragging || movedBeyondSlop(event)) {
                    dragging = true;
                    // For example, a view at x=100 with the finger down at raw x=300, now at raw
                    // x=340, is moved to x=140.
                    moveTo(downX + event.getRawX() - downRawX, downY + event.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (autoMoveToEdge) {
                        moveToEdge();
                    }
                } else if (magnetViewListener != null) {
                    magnetViewListener.onClick(this);
                }
                dragging = false;
                if (magnetViewListener != null) {
                    magnetViewListener.onUp(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel, such as a parent taking the gesture, ends any drag without a snap, a
                // click or onUp.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void start(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        downX = getX();
        downY = getY();
        dragging = false;
        if (magnetViewListener != null) {
            magnetViewListener.onDown(this);
        }
    }

    private boolean movedBeyondSlop(MotionEvent event) {
        return Math.abs(event.getRawX() - downRawX) > touchSlop
                || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    private void moveTo(float x, float y) {
        View parent = (View) getParent();
        if (parent != null) {
            // With a parent 1080 wide and a view 200 wide, x stays within 0 to 880; y is capped
            // here only at the bottom, and setY's top margin wins if the two limits cross.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.min(y, parent.getHeight() - getHeight());
        }
        setX(x);
        setY(Math.max(scrollTopMargin, y));
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // The view goes to whichever side its centre is nearer: at x=500 and 200 wide in a 1080
        // parent, the centre is 600, not below 540, so x becomes 880.
        float centre = getX() + getWidth() / 2f;
        setX(centre < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth());
    }
}
