package com.handmark.pulltorefresh.library;

/**
 * Stand-in for the pull-to-refresh list view (a field type only).
 */
public class PullToRefreshListView extends PullToRefreshBase {
}
