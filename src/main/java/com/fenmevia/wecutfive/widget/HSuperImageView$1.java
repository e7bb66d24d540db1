/*
 * A TouchHandler subclass that keeps the HSuperImageView passed to its constructor, so its native
 * handleTouch can work on that view's state.
 */
package com.fenmevia.wecutfive.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

class HSuperImageView$1 extends TouchHandler {
    HSuperImageView view;

    static {
        fixHelper.fixfunc(new int[]{730, 731});
    }

    HSuperImageView$1(HSuperImageView view, Bitmap bitmap, Matrix matrix) {
        this.view = view;
    }

    @Override
    protected native boolean handleTouch(View view, MotionEvent event);
}
