package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng social sharing: a normal share, or one started by shaking the device.
 */
public enum ShareType {
    NORMAL, SHAKE
}
