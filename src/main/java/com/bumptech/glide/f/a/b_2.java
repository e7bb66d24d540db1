/*
 * Pairs another c_2 transition with a duration and implements the raw c_2 interface. The typed
 * a(T, current) sits beside a(Object, current), the form the raw interface requires.
 */
package com.bumptech.glide.f.a;

import android.graphics.drawable.Drawable;

import com.ali.fixHelper;

public class b_2<T extends Drawable> implements c_2 {
    private c_2<T> a;
    private int b;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{2427, 2428, 2429});
    }

    public b_2(c_2<T> animation, int duration) {
        this.a = animation;
        this.b = duration;
    }

    public native boolean a(T resource, c_2.a_2 current);

    @Override
    public native boolean a(Object resource, c_2.a_2 current);
}
