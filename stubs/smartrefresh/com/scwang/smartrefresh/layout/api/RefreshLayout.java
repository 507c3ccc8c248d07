// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
// Thin adapters over the served com.scwang.smart.refresh classes (same behaviour, 1.x names).
package com.scwang.smartrefresh.layout.api;

/** The 1.x layout interface: the 2.1.0 one plus the two-argument finishRefresh it lacks. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {

    RefreshLayout finishRefresh(int delayed, boolean success);
}
