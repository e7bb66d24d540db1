package com.bumptech.glide.load;

/**
 * Stand-in for Glide's source encoder type, under the name that the project's files use.
 */
public interface b_2<T> {
}
