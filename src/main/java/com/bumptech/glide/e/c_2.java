/*
 * Maps a pair of classes to a b_2 through a per-instance HashMap keyed by h, with one shared h in
 * a created in the static initializer.
 */
package com.bumptech.glide.e;

import com.ali.fixHelper;
import com.bumptech.glide.h.h;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static h a = null;
    /**
     * Each c_2 starts with its own empty map, so instances never share registrations.
     */
    private Map<h, b_2<?, ?>> b;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{1517, 1518, 1519});
        __clinit__();
    }

    static void __clinit__() {
        a = new h();
    }

    public c_2() {
        this.b = new HashMap<h, b_2<?, ?>>();
    }

    public native <T, Z> b_2<T, Z> a(Class<T> resourceClass, Class<Z> transcodeClass);

    public native <T, Z> void a(Class<T> resourceClass, Class<Z> transcodeClass, b_2<T, Z> transcoder);
}
