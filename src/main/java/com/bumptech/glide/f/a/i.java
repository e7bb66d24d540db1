/*
 * A d factory that keeps an h.a_2 view animator and an h<R> field, and returns c_2 transitions
 * from a(isFirstResource, isMemoryCacheable).
 */
package com.bumptech.glide.f.a;

import com.ali.fixHelper;

public class i<R> implements d<R> {
    private h.a_2 a;
    private h<R> b;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{1323, 1324});
    }

    public i(h.a_2 viewAnimator) {
        this.a = viewAnimator;
    }

    @Override
    public native c_2<R> a(boolean isFirstResource, boolean isMemoryCacheable);
}
