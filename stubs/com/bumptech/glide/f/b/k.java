package com.bumptech.glide.f.b;

/**
 * Stand-in for Glide's size callback type, under the name that the project's files use.
 */
public interface k {
}
