package com.umeng.socialize.utils;

import android.os.Bundle;

import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Stand-in for Umeng social sharing: listeners that do nothing, for callers that gave none.
 */
public class ListenerFactory {
    public static SocializeListeners.SnsPostListener createSnsPostListener() {
        return new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SharePlatform platform, int status, ShareEntity entity) {
            }
        };
    }

    public static SocializeListeners.UMAuthListener createAuthListener() {
        return new SocializeListeners.UMAuthListener() {
            @Override
            public void onStart(SharePlatform platform) {
            }

            @Override
            public void onComplete(Bundle values, SharePlatform platform) {
            }

            @Override
            public void onCancel(SharePlatform platform) {
            }

            @Override
            public void onError(SocializeException exception, SharePlatform platform) {
            }
        };
    }
}
