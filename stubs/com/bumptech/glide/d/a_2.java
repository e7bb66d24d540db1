package com.bumptech.glide.d;

/**
 * Stand-in for Glide's module type, under the name that the project's files use.
 */
public interface a_2 {
}
