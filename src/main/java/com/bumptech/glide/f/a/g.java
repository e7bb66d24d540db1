/*
 * Factory of c_2 transitions backed by an f.a_2 provider. The public constructors pick the
 * provider: b_2 keeps a Context and an animation resource id, and a_2 keeps a ready Animation. The
 * package-private constructor takes any provider, and f.a.a_2 uses it with a duration-based one.
 */
package com.bumptech.glide.f.a;

import android.content.Context;
import android.view.animation.Animation;

import com.ali.fixHelper;

public class g<R> implements d<R> {
    private f.a_2 a;
    private c_2<R> b;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{1500, 1501, 1502, 1503});
    }

    public g(Context context, int animationId) {
        // The name b_2 here means the nested g.b_2, not the package-level f.a.b_2, because the
        // member class shadows it inside g.
        this(new b_2(context, animationId));
    }

    public g(Animation animation) {
        // Likewise a_2 means the nested g.a_2 rather than the package-level f.a.a_2.
        this(new a_2(animation));
    }

    g(f.a_2 animationProvider) {
        this.a = animationProvider;
    }

    @Override
    public native c_2<R> a(boolean isFirstResource, boolean isMemoryCacheable);

    /**
     * No Animation is made at construction; only the Context and the resource id are kept.
     */
    private static class b_2 implements f.a_2 {
        private Context a;
        private int b;

        static {
            // Registers this class's native members with fixHelper.
            fixHelper.fixfunc(new int[]{5097, 5098});
        }

        public b_2(Context context, int animationId) {
            this.a = context;
            this.b = animationId;
        }

        @Override
        public native Animation a();
    }

    private static class a_2 implements f.a_2 {
        private Animation a;

        static {
            // Registers this class's native members with fixHelper.
            fixHelper.fixfunc(new int[]{5054, 5055});
        }

        public a_2(Animation animation) {
            this.a = animation;
        }

        @Override
        public native Animation a();
    }
}
