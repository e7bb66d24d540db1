package com.facebook.login;

/**
 * Stand-in for the Facebook SDK (not rebuilt; no Facebook here): who sees what the app posts.
 */
public enum DefaultAudience {
    FRIENDS
}
