package com.bumptech.glide.h;

/**
 * Stand-in for Glide's map key class, under the name that the project's files use.
 */
public class h {
}
