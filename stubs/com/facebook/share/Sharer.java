package com.facebook.share;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): the outcome type of a share.
 */
public interface Sharer {
    class Result {
    }
}
