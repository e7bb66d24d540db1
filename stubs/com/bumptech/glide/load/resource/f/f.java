package com.bumptech.glide.load.resource.f;

/**
 * Stand-in for Glide's resource transcoder type, under the name that the project's files use.
 */
public interface f<Z, R> {
}
