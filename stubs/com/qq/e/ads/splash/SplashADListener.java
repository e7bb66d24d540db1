package com.qq.e.ads.splash;

/**
 * Stand-in for the Tencent ad service's splash ad callbacks. No ad is served here.
 */
public interface SplashADListener {
    void onADClicked();

    void onADDismissed();

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onNoAD(int errorCode);
}
