package com.bumptech.glide.f.a;

/**
 * Stand-in for Glide's animation factory type, under the name that the project's files use.
 */
public interface d<R> {
    c_2<R> a(boolean isFirstResource, boolean isMemoryCacheable);
}
