package com.qq.e.ads.banner;

/**
 * Stand-in for the Tencent ad service's banner view (type only). No ad is served here.
 */
public class BannerView {
}
