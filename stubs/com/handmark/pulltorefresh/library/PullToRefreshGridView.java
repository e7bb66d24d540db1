package com.handmark.pulltorefresh.library;

/**
 * Stand-in for the pull-to-refresh grid view (a field type only).
 */
public class PullToRefreshGridView extends PullToRefreshBase {
}
