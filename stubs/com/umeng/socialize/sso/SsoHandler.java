package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.MediaObject;

/**
 * Stand-in for Umeng social sharing: the base of a platform's sign-in and share handler. It keeps
 * the host, the platform, which it builds once, and what is being shared.
 */
public abstract class SsoHandler {
    protected Context context;
    protected CustomPlatform platform;
    protected boolean sharing;
    protected String shareText;
    protected String targetUrl;
    protected String shareTitle;
    protected MediaObject shareMedia;

    public SsoHandler(Context context) {
        this.context = context;
    }

    public CustomPlatform getPlatform() {
        if (platform == null) {
            platform = buildPlatform();
        }
        return platform;
    }

    public abstract int getRequestCode();

    public abstract CustomPlatform buildPlatform();

    public abstract void initSdk();

    public abstract void setTargetUrl(String targetUrl);

    protected abstract void doShare(CustomPlatform platform, ShareEntity entity,
            SocializeListeners.SnsPostListener listener);

    public abstract boolean isClientInstalled();

    public abstract void authorize(Activity activity, SocializeListeners.UMAuthListener listener);

    public abstract void fetchUserInfo(SocializeListeners.UMDataListener listener);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract boolean shareInBackground();

    protected abstract void postToQq(boolean post);
}
