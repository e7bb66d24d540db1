/*
 * A Handler that keeps a reference to its HSuperImageView; its implicit no-argument super
 * constructor binds it to the creating thread's Looper.
 */
package com.fenmevia.wecutfive.widget;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class HSuperImageView$2 extends Handler {
    HSuperImageView view;

    static {
        fixHelper.fixfunc(new int[]{753, 754});
    }

    HSuperImageView$2(HSuperImageView view) {
        this.view = view;
    }

    @Override
    public native void handleMessage(Message msg);
}
