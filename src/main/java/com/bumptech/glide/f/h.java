/*
 * Joins a full request and a thumbnail request into one c_2, and acts as the d coordinator for
 * that pair. It can itself sit under an outer coordinator c. a(fullRequest, thumbRequest) receives
 * the two requests that fields a and b are typed to hold, and the remaining c_2 and d overrides
 * answer for the combined request.
 */
package com.bumptech.glide.f;

import com.ali.fixHelper;

public class h implements c_2, d {
    private c_2 a;
    private c_2 b;
    private d c;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{5935, 5936, 5937, 5938, 5939, 5940, 5941, 5942, 5943, 5944, 5945, 5946, 5947, 5948,
                5949, 5950, 5951, 5952, 5953, 5954});
    }

    public h() {
        // With no outer coordinator, c stays null.
        this(null);
    }

    /**
     * The coordinator is stored as given; null is accepted, as the no-argument constructor shows.
     */
    public h(d coordinator) {
        this.c = coordinator;
    }

    private native boolean l();

    private native boolean m();

    private native boolean n();

    @Override
    public native void a();

    public native void a(c_2 fullRequest, c_2 thumbRequest);

    @Override
    public native boolean a(c_2 request);

    @Override
    public native void b();

    @Override
    public native boolean b(c_2 request);

    @Override
    public native void c(c_2 request);

    @Override
    public native boolean c();

    @Override
    public native void d();

    @Override
    public native boolean e();

    @Override
    public native void f();

    @Override
    public native boolean g();

    @Override
    public native boolean h();

    @Override
    public native boolean i();

    @Override
    public native boolean j();

    @Override
    public native boolean k();
}
