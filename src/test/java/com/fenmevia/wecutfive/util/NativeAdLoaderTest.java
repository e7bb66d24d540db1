/*
 * Checks which button label NativeAdLoader.getButtonText picks for an ad, using stub ads built
 * from just an app flag and an app status.
 */
package com.fenmevia.wecutfive.util;

import static org.junit.Assert.assertEquals;

import com.qq.e.ads.nativ.NativeADDataRef;

import org.junit.Test;

public class NativeAdLoaderTest {

    /**
     * Builds a stub whose app flag and status are fixed by the arguments.
     */
    private static NativeADDataRef ad(final boolean app, final int status) {
        return new NativeADDataRef() {
            @Override
            public boolean isAPP() {
                return app;
            }

            @Override
            public int getAPPStatus() {
                return status;
            }
        };
    }

    @Test
    public void labelsFollowTheAdAndItsAppStatus() {
        // Null gives an empty label. A non-app ad gets one fixed label whatever its status, and
        // for apps each of statuses 0, 1, 2 and 8 has its own label. Status 4 falls back to the
        // status-0 label.
        assertEquals("", NativeAdLoader.getButtonText(null));
        assertEquals("\u67e5\u770b\u8be6\u60c5", NativeAdLoader.getButtonText(ad(false, 1)));
        assertEquals("\u514d\u8d39\u4e0b\u8f7d", NativeAdLoader.getButtonText(ad(true, 0)));
        assertEquals("\u70b9\u51fb\u542f\u52a8", NativeAdLoader.getButtonText(ad(true, 1)));
        assertEquals("\u514d\u8d39\u66f4\u65b0", NativeAdLoader.getButtonText(ad(true, 2)));
        assertEquals("\u70b9\u51fb\u5b89\u88c5", NativeAdLoader.getButtonText(ad(true, 8)));
        assertEquals("\u514d\u8d39\u4e0b\u8f7d", NativeAdLoader.getButtonText(ad(true, 4)));
    }
}
