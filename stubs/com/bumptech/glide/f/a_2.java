package com.bumptech.glide.f;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.b.k;

import java.util.concurrent.Future;

/**
 * Stand-in for Glide's future target, under the name that the project's files use: a Future with
 * the target methods that f.e overrides.
 */
public interface a_2<R> extends Future<R> {
    void a();

    void a(Drawable placeholder);

    void a(k callback);

    void a(c_2 request);

    void a(Exception e, Drawable errorDrawable);

    void a(R resource, com.bumptech.glide.f.a.c_2<? super R> animation);

    c_2 a_();

    void b(Drawable placeholder);

    void g();

    void h();

    void i();
}
