/*
 * Builds a_2 module instances from class names by reflection, and keeps the Context given to the
 * constructor for use by the list-returning a().
 */
package com.bumptech.glide.d;

import android.content.Context;

import com.ali.fixHelper;

import java.util.List;

public final class b_2 {
  private static final String a = "GlideModule";

  /**
   * Context from the constructor, stored as given with no null check.
   */
  private Context b;

  static {
    // Registers this class's native members with fixHelper.
    fixHelper.fixfunc(new int[]{5644, 5645});
  }

  public b_2(Context context) {
    this.b = context;
  }

  public native List<a_2> a();

  /**
   * Loads the class by name, then creates it through its no-argument constructor. A missing class
   * gives IllegalArgumentException; a failed construction gives RuntimeException, with the cause
   * kept in both cases.
   */
  private static a_2 a(String className) {
    Class clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module;
    try {
      module = clazz.newInstance();
    } catch (InstantiationException e) {
      throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }

    // A class that loads and constructs but does not implement a_2 is rejected here with the
    // object in the message, rather than failing later at the cast.
    if (!(module instanceof a_2)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }
    return (a_2) module;
  }
}
