package com.ali;

/**
 * Stand-in for the packer's runtime, which binds the bodies of the project's native methods at run
 * time. It is not part of the project: this one binds nothing, so calling a native method throws
 * UnsatisfiedLinkError.
 */
public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
