package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Stand-in for Umeng social sharing: a platform in the share panel, with its name, its icon, its
 * gray icon and what a click on it does.
 */
public class CustomPlatform {
    public final String name;
    public final int icon;
    public int grayIcon;
    public SocializeListeners.OnSnsPlatformClickListener clickListener;

    public CustomPlatform(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
