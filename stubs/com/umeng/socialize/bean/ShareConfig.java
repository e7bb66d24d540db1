package com.umeng.socialize.bean;

import com.umeng.socialize.sso.SsoHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng social sharing: the one share configuration, with its platforms, its sign-in
 * handler and the platform picked last. No global listener can be registered here, so firing
 * reaches none.
 */
public class ShareConfig {
    private static final ShareConfig INSTANCE = new ShareConfig();
    public static SharePlatform selectedPlatform;
    public final List<CustomPlatform> platforms = new ArrayList<CustomPlatform>();
    public SsoHandler ssoHandler;

    public static ShareConfig getInstance() {
        return INSTANCE;
    }

    public static void setSelectedPlatform(SharePlatform platform) {
        selectedPlatform = platform;
    }

    public void addPlatform(CustomPlatform platform) {
        platforms.add(platform);
    }

    public void setSsoHandler(SsoHandler handler) {
        ssoHandler = handler;
    }

    public void fireStart(Class<?> listenerClass) {
    }

    public void fireComplete(Class<?> listenerClass, SharePlatform platform, int status, ShareEntity entity) {
    }
}
