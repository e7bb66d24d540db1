package com.qq.e.ads.splash;

/**
 * Stand-in for the Tencent ad service's splash ad (type only). No ad is served here.
 */
public class SplashAD {
}
