package com.fenmevia.wecutfive.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that hands each touch to handleTouch.
 */
public abstract class TouchHandler implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return handleTouch(view, event);
    }

    protected abstract boolean handleTouch(View view, MotionEvent event);
}
