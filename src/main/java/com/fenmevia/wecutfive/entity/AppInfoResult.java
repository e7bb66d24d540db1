/*
 * Declares AppInfoResult as a public class with no fields or methods.
 */
package com.fenmevia.wecutfive.entity;

public class AppInfoResult {
}
