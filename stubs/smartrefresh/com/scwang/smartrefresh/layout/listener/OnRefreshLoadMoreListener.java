// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
// Thin adapters over the served com.scwang.smart.refresh classes (same behaviour, 1.x names).
package com.scwang.smartrefresh.layout.listener;

/** Both 1.x callbacks in one listener, accepted by the 2.1.0 setOnRefreshLoadMoreListener. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
