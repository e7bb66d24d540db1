package com.handmark.pulltorefresh.library;

/**
 * Stand-in for the pull-to-refresh library's base view, under the method names that the project's
 * listeners implement.
 */
public class PullToRefreshBase {
    public interface OnRefreshListener2 {
        void a(PullToRefreshBase refreshView);

        void b(PullToRefreshBase refreshView);
    }
}
