/*
 * Holds two singletons made once in the static initializer: an e as the c_2 and a nested a_2 as
 * the d factory. a() and b() return them cast to the caller's R. The cast holds because neither
 * class keeps any R-typed state.
 */
package com.bumptech.glide.f.a;

import com.ali.fixHelper;

public class e<R> implements c_2<R> {
    private static e<?> a = null;
    private static d<?> b = null;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{1422, 1423});
        __clinit__();
    }

    static void __clinit__() {
        a = new e<>();
        b = new e.a_2<>();
    }

    @SuppressWarnings("unchecked")
    public static <R> d<R> a() {
        return (d<R>) b;
    }

    @SuppressWarnings("unchecked")
    public static <R> c_2<R> b() {
        return (c_2<R>) a;
    }

    public e() {
    }

    @Override
    public native boolean a(Object resource, c_2.a_2 current);

    /**
     * Factory side of the pair; one instance, reached through e.a(), serves every caller.
     */
    public static class a_2<R> implements d<R> {
        static {
            // Registers this class's native members with fixHelper.
            fixHelper.fixfunc(new int[]{7028, 7029});
        }

        public a_2() {
        }

        @Override
        public native c_2<R> a(boolean isFirstResource, boolean isMemoryCacheable);
    }
}
