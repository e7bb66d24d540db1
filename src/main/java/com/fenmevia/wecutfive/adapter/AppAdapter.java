/*
 * Declares AppAdapter as a public class with no members of any kind.
 */
package com.fenmevia.wecutfive.adapter;

public class AppAdapter {
}
