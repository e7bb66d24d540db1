/*
 * Combines a model loader l from A to T, a transcoder from Z to R and a b_2 into one f provider.
 * The constructor stores the three parts as given. The f getters are how callers reach the
 * decoders, encoders, loader and transcoder.
 */
package com.bumptech.glide.e;

import com.ali.fixHelper;
import com.bumptech.glide.load.c.l;

import java.io.File;

public class e<A, T, Z, R> implements f<A, T, Z, R> {
    private l<A, T> a;
    private com.bumptech.glide.load.resource.f.f<Z, R> b;
    /**
     * Its a() to d() return the same File decoder, source decoder, source encoder and encoder
     * types as this class's own a() to d().
     */
    private b_2<T, Z> c;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{1598, 1599, 1600, 1601, 1602, 1603, 1604});
    }

    public e(l<A, T> modelLoader, com.bumptech.glide.load.resource.f.f<Z, R> transcoder, b_2<T, Z> resourceTranscoder) {
        this.a = modelLoader;
        this.b = transcoder;
        this.c = resourceTranscoder;
    }

    @Override
    public native com.bumptech.glide.load.e<File, Z> a();

    @Override
    public native com.bumptech.glide.load.e<T, Z> b();

    @Override
    public native com.bumptech.glide.load.b_2<T> c();

    @Override
    public native com.bumptech.glide.load.f<Z> d();

    @Override
    public native l<A, T> e();

    @Override
    public native com.bumptech.glide.load.resource.f.f<Z, R> f();
}
