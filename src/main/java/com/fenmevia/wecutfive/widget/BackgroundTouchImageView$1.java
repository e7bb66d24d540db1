/*
 * A Handler that keeps a reference to the BackgroundTouchImageView passed in, so its native
 * handleMessage can reach that view. Through Handler's no-argument constructor it is bound to the
 * Looper of the thread that creates it.
 */
package com.fenmevia.wecutfive.widget;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class BackgroundTouchImageView$1 extends Handler {
    BackgroundTouchImageView view;

    static {
        fixHelper.fixfunc(new int[]{3654, 3655});
    }

    BackgroundTouchImageView$1(BackgroundTouchImageView view) {
        this.view = view;
    }

    @Override
    public native void handleMessage(Message message);
}
