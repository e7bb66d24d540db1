/*
 * Declares AdapterPhotoGrid as a public class holding no fields or methods.
 */
package com.fenmevia.wecutfive.adapter;

public class AdapterPhotoGrid {
}
