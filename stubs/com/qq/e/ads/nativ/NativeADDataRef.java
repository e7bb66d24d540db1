package com.qq.e.ads.nativ;

/**
 * Stand-in for one ad of the Tencent ad service: whether it advertises an app, and that app's
 * status on this device. No ad is served here.
 */
public interface NativeADDataRef {
    boolean isAPP();

    int getAPPStatus();
}
