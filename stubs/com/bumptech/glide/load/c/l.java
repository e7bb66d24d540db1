package com.bumptech.glide.load.c;

/**
 * Stand-in for Glide's model loader type, under the name that the project's files use.
 */
public interface l<A, T> {
}
