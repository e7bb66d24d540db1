/*
 * A c_2 transition that takes its Animation from an f.a_2 provider given at construction. The
 * nested interface is that provider contract, which g and a_2 implement.
 */
package com.bumptech.glide.f.a;

import android.view.animation.Animation;

import com.ali.fixHelper;

public class f<R> implements c_2<R> {
    private f.a_2 a;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{1420, 1421});
    }

    f(f.a_2 animationProvider) {
        this.a = animationProvider;
    }

    @Override
    public native boolean a(R current, c_2.a_2 adapter);

    interface a_2 {
        Animation a();
    }
}
