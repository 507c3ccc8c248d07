/*
 * Sets the ListView's own height from the measured height of its first row multiplied by a
 * configured item count. The height is recomputed when the adapter is set and when the count is
 * set, and it returns early until both exist, so the two can be set in either order. Example: rows
 * 100px tall with a count of 3 give a fixed 300px when there are 2 items, and wrap_content when
 * there are 5.
 */
package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class FixItemListView extends ListView {

    /**
     * Zero, the default, leaves the height untouched.
     */
    private int mMaxItemCount;

    public FixItemListView(Context context) {
        super(context);
    }

    public FixItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        resetListViewHeight();
    }

    public void setFixItemCount(int count) {
        mMaxItemCount = count;
        resetListViewHeight();
    }

    private void resetListViewHeight() {//判断listview高度是多少
        ListAdapter adapter = getAdapter();
        if (adapter == null || mMaxItemCount == 0) {
            return;
        }
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        View lp = adapter.getView(0, null, this);
        // measure(0, 0) measures with UNSPECIFIED in both directions, and every row is taken to be
        // as tall as the first.
        lp.measure(0, 0);
        int h = lp.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams;
        if (adapter.getCount() >= mMaxItemCount) {
            // New LinearLayout params replace the existing ones, so any margins set earlier are
            // lost.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h * mMaxItemCount);
        }
        setLayoutParams(layoutParams);
    }


}
