/*
 * Two-flag event whose no-argument constructor means a full refresh: isRefresh true,
 * skipAiRecommendationRefresh false. Passing isRefresh false selects the jump-to-shelf meaning.
 * The flags are set only through constructors, so an instance cannot change after construction.
 */
package com.zenrilix.doctorapp.event;

/**
 * 刷新底部药架列表
 */
public class RefreshPharmacyEvent {

    /**
     * false：选中跳转药架，true：刷新
     */
    private boolean isRefresh = true;
    /**
     * 为 true 时仅补齐底部“AI推荐收藏药品”，不重复拉取上方数据源。
     */
    private boolean skipAiRecommendationRefresh = false;

    public RefreshPharmacyEvent() {

    }

    public RefreshPharmacyEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public RefreshPharmacyEvent(boolean isRefresh, boolean skipAiRecommendationRefresh) {
        this.isRefresh = isRefresh;
        this.skipAiRecommendationRefresh = skipAiRecommendationRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isSkipAiRecommendationRefresh() {
        return skipAiRecommendationRefresh;
    }
}
