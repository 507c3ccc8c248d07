package com.zenrilix.common

/**
 * What a search page searches. Pages pass a business as its ordinal, and recent searches are kept
 * per ordinal, so the order of the entries must not change.
 */
enum class SearchBusinessEnum {
    /** 首页患者搜索 */
    SEARCH_PATIENT_HOME,

    /** 患教文章（处方笺）搜索 */
    SEARCH_PAPER
}
