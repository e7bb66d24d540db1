/*
 * Static int holders for screen height, width and density, zero until some code assigns them.
 */
package com.fenmevia.wecutfive.util;

import com.ali.fixHelper;

public class ScreenSize {
    public static int screenHeight;
    public static int screenWidth;
    public static int screenDensity;

    static {
        fixHelper.fixfunc(new int[]{8586, 1});
    }

    public ScreenSize() {
    }
}
