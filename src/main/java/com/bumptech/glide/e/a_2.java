/*
 * Holds a settable set of load parts around a wrapped f provider: a File-to-Z cache decoder, a
 * T-to-Z source decoder, a source encoder, a Z encoder and a Z-to-R transcoder. The constructor
 * only stores the provider, and the other slots start null until their setters fill them. Because
 * it implements f and Cloneable, callers can use it wherever an f is expected and copy it through
 * clone() or g().
 */
package com.bumptech.glide.e;

import com.ali.fixHelper;
import com.bumptech.glide.load.c.l;

import java.io.File;

public class a_2<A, T, Z, R> implements f<A, T, Z, R>, Cloneable {
    /**
     * Provider passed at construction; no method shown here replaces it.
     */
    private f<A, T, Z, R> a;
    /**
     * Decodes from a cached File, unlike c, which decodes the source type T; both produce Z.
     */
    private com.bumptech.glide.load.e<File, Z> b;
    private com.bumptech.glide.load.e<T, Z> c;
    private com.bumptech.glide.load.f<Z> d;
    private com.bumptech.glide.load.resource.f.f<Z, R> e;
    private com.bumptech.glide.load.b_2<T> f;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{9626, 9627, 9628, 9629, 9630, 9631, 9632, 9633, 9634, 9635, 9636, 9637, 9638, 9639});
    }

    public a_2(f<A, T, Z, R> provider) {
        this.a = provider;
    }

    @Override
    public native com.bumptech.glide.load.e<File, Z> a();

    /**
     * The setters share the name a and differ only by parameter type, so a bare null argument does
     * not compile as ambiguous unless it is cast.
     */
    public native void a(com.bumptech.glide.load.b_2<T> sourceEncoder);

    public native void a(com.bumptech.glide.load.e<File, Z> cacheDecoder);

    public native void a(com.bumptech.glide.load.f<Z> encoder);

    public native void a(com.bumptech.glide.load.resource.f.f<Z, R> transcoder);

    @Override
    public native com.bumptech.glide.load.e<T, Z> b();

    public native void b(com.bumptech.glide.load.e<T, Z> sourceDecoder);

    @Override
    public native com.bumptech.glide.load.b_2<T> c();

    @Override
    public native Object clone() throws CloneNotSupportedException;

    @Override
    public native com.bumptech.glide.load.f<Z> d();

    @Override
    public native l<A, T> e();

    @Override
    public native com.bumptech.glide.load.resource.f.f<Z, R> f();

    public native a_2<A, T, Z, R> g();
}
