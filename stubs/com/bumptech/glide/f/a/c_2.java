package com.bumptech.glide.f.a;

/**
 * Stand-in for Glide's animation type, under the name that the project's files use.
 */
public interface c_2<R> {
    boolean a(R current, a_2 adapter);

    interface a_2 {
    }
}
