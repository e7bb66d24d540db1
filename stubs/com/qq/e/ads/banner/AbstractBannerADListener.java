package com.qq.e.ads.banner;

/**
 * Stand-in for the Tencent ad service's banner callbacks. No ad is served here.
 */
public abstract class AbstractBannerADListener {
    public abstract void onADReceiv();

    public abstract void onNoAD(int errorCode);
}
