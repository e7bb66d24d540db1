package com.bumptech.glide.load;

/**
 * Stand-in for Glide's resource encoder type, under the name that the project's files use.
 */
public interface f<Z> {
}
