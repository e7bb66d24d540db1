/*
 * Produces c_2 transitions for Drawable resources through the d factory method a(isFirstResource,
 * isMemoryCacheable). Each public constructor leads to the package-private one, which stores a g
 * factory and a duration. The g is built from a duration alone, from a Context with an animation
 * resource id, or from a ready Animation.
 */
package com.bumptech.glide.f.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.ali.fixHelper;

public class a_2<T extends Drawable> implements d<T> {
    /**
     * Default duration for the no-argument constructor; that 300 goes both to a_3 and into c.
     */
    private static final int a = 300;
    private g<T> b;
    private int c;
    private b_2<T> d;
    private b_2<T> e;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{2290, 2291, 2292, 2293, 2294, 2295, 2296, 2297});
    }

    public a_2() {
        this(a);
    }

    public a_2(int duration) {
        // With only a duration given, the Animation comes from a_3, which keeps that same
        // duration.
        this(new g<T>(new a_3(duration)), duration);
    }

    public a_2(Context context, int animationId, int duration) {
        this(new g<T>(context, animationId), duration);
    }

    public a_2(Animation animation, int duration) {
        this(new g<T>(animation), duration);
    }

    /**
     * Every other constructor ends here, so b and c are always set. Neither is checked for null or
     * range.
     */
    a_2(g<T> animationFactory, int duration) {
        this.b = animationFactory;
        this.c = duration;
    }

    private native c_2<T> a();

    private native c_2<T> b();

    @Override
    public native c_2<T> a(boolean isFirstResource, boolean isMemoryCacheable);

    /**
     * The f.a_2 provider used when neither a Context nor an Animation is supplied; it stores only
     * the duration.
     */
    private static class a_3 implements f.a_2 {
        private int a;

        static {
            // Registers this class's native members with fixHelper.
            fixHelper.fixfunc(new int[]{714, 715});
        }

        a_3(int duration) {
            this.a = duration;
        }

        @Override
        public native Animation a();
    }
}
