package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng social sharing: the platforms that the project shares to.
 */
public enum SharePlatform {
    FACEBOOK
}
