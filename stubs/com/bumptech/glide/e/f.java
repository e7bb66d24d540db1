package com.bumptech.glide.e;

import com.bumptech.glide.load.c.l;

/**
 * Stand-in for Glide's load provider, under the name that the project's files use.
 */
public interface f<A, T, Z, R> extends b_2<T, Z> {
    l<A, T> e();

    com.bumptech.glide.load.resource.f.f<Z, R> f();
}
