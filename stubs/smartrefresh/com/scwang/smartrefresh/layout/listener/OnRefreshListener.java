// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
// Thin adapters over the served com.scwang.smart.refresh classes (same behaviour, 1.x names).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** A 2.1.0 refresh listener whose callback receives the layout as a 1.x RefreshLayout. */
public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
