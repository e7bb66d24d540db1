package com.bumptech.glide.e;

import java.io.File;

/**
 * Stand-in for Glide's data load provider, under the name that the project's files use.
 */
public interface b_2<T, Z> {
    com.bumptech.glide.load.e<File, Z> a();

    com.bumptech.glide.load.e<T, Z> b();

    com.bumptech.glide.load.b_2<T> c();

    com.bumptech.glide.load.f<Z> d();
}
