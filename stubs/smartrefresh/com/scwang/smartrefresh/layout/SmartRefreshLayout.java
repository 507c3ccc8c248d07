// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
// Thin adapters over the served com.scwang.smart.refresh classes (same behaviour, 1.x names).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The 2.1.0 layout under its 1.x name. Listeners of the 1.x interfaces are 2.1.0 listeners as well,
 * so they go through the inherited setters and receive this layout as a 1.x RefreshLayout.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the refresh after delayed ms, as a success or a failure; the no-more-data state is cleared. */
    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        finishRefresh(delayed, success, Boolean.FALSE);
        return this;
    }
}
