package com.bumptech.glide.load;

/**
 * Stand-in for Glide's resource decoder type, under the name that the project's files use.
 */
public interface e<T, Z> {
}
