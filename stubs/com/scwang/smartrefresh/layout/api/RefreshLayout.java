package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (1.x is not served by Maven Central): the
 * layout handed to the refresh and load-more listeners (they act on their SmartRefreshLayout
 * directly, so it declares nothing).
 */
public interface RefreshLayout {
}
