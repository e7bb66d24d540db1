package com.qq.e.ads.nativ;

import java.util.List;

/**
 * Stand-in for the Tencent ad service's native ad loader (type only). No ad is served here.
 */
public class NativeAD {
    public interface NativeAdListener {
        void onADError(NativeADDataRef ad, int errorCode);

        void onADLoaded(List<NativeADDataRef> ads);

        void onADStatusChanged(NativeADDataRef ad);

        void onNoAD(int errorCode);
    }
}
