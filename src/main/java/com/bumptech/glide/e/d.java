/*
 * Supplies one shared d as a b_2 for any T and Z: the static initializer creates it once, and e()
 * returns it cast to the caller's types.
 */
package com.bumptech.glide.e;

import com.ali.fixHelper;

import java.io.File;

public class d<T, Z> implements b_2<T, Z> {
    private static b_2<?, ?> a = null;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{1568, 1569, 1570, 1571, 1572});
        __clinit__();
    }

    static void __clinit__() {
        a = new d<>();
    }

    /**
     * The unchecked cast is accepted because d has no instance fields, so no T- or Z-typed state
     * can be mismatched.
     */
    @SuppressWarnings("unchecked")
    public static <T, Z> b_2<T, Z> e() {
        return (b_2<T, Z>) a;
    }

    public d() {
    }

    @Override
    public native com.bumptech.glide.load.e<File, Z> a();

    @Override
    public native com.bumptech.glide.load.e<T, Z> b();

    @Override
    public native com.bumptech.glide.load.b_2<T> c();

    @Override
    public native com.bumptech.glide.load.f<Z> d();
}
