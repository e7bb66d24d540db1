/*
 * Declares WecutPhotoTieZhi as a public class with no fields or methods.
 */
package com.fenmevia.wecutfive.entity;

public class WecutPhotoTieZhi {
}
