package com.bumptech.glide.f;

/**
 * Stand-in for Glide's request coordinator type, under the name that the project's files use.
 */
public interface d {
    boolean a(c_2 request);

    boolean b(c_2 request);

    void c(c_2 request);
}
