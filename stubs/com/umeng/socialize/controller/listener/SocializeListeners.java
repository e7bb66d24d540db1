package com.umeng.socialize.controller.listener;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

/**
 * Stand-in for Umeng social sharing: the listeners of sign-in, sharing, user data and the share
 * panel.
 */
public class SocializeListeners {
    public interface UMAuthListener {
        void onStart(SharePlatform platform);

        void onComplete(Bundle values, SharePlatform platform);

        void onCancel(SharePlatform platform);

        void onError(SocializeException exception, SharePlatform platform);
    }

    public interface SnsPostListener {
        void onStart();

        void onComplete(SharePlatform platform, int status, ShareEntity entity);
    }

    public interface UMDataListener {
        void onComplete(int status, Map data);
    }

    public interface OnSnsPlatformClickListener {
        void onClick(Context context, ShareEntity entity, SnsPostListener listener);
    }
}
