package com.zenrilix.common.event;

/**
 * 刷新文章页面
 */
public class RefreshArticlePageEvent {
}
