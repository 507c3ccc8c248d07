/*
 * A staggered grid layout manager that scales each horizontal scroll by speedRatio before the base
 * class applies it.
 */
package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyLinearLayoutManager extends StaggeredGridLayoutManager  {
    /**
     * Starts at 0.0, so horizontal scrolls move nothing until setSpeedRatio is called.
     */
    private double speedRatio;
    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyLinearLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With ratio 0.5 and dx 100 the base is asked for 50. If it consumes all 50, 100 is
        // returned; if it consumes only 30 at an edge, 30 is returned.
        int i = super.scrollHorizontallyBy((int) (dx * speedRatio), recycler, state);
        if (i == (int) (dx * speedRatio)) {//按比例的滚动量已全部消费时返回原始 dx，保持指示条的比例
            return dx;
        }
        return i;
    }
    public void setSpeedRatio(double speedRatio) {
        this.speedRatio = speedRatio;
    }
}
