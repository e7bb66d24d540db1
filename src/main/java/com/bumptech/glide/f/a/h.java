/*
 * A c_2 transition driven by a caller-supplied h.a_2, whose single method receives a View. The
 * constructor only stores that animator.
 */
package com.bumptech.glide.f.a;

import android.view.View;

import com.ali.fixHelper;

public class h<R> implements c_2<R> {
    private h.a_2 a;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{1463, 1464});
    }

    public h(h.a_2 viewAnimator) {
        this.a = viewAnimator;
    }

    @Override
    public native boolean a(R current, c_2.a_2 adapter);

    public interface a_2 {
        void a(View view);
    }
}
