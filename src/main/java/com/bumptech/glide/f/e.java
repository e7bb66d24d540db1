/*
 * Serves as a target for a load and also as a Future and a Runnable. It receives the
 * com.bumptech.glide.f.a_2 callbacks: resource ready with a transition, load failed with an error
 * drawable, the drawable callbacks, the size callback k, and setting or reading the request c_2.
 * Callers wait on it through get, cancel and isDone. Its state covers the Handler, the requested
 * width and height, a background-thread flag, the waiter a_2, the R-typed result h, the request i,
 * an exception k and the completion flags j, l and m.
 */
package com.bumptech.glide.f;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.ali.fixHelper;
import com.bumptech.glide.f.b.k;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class e<T, R> implements com.bumptech.glide.f.a_2<R>, Runnable {
    /**
     * Shared default waiter built once in the static initializer. Every instance made through the
     * public constructor uses this same a_2.
     */
    private static a_2 b = null;
    private Handler c;
    /**
     * d and e hold the width and height stored without checks, so zero or negative values pass
     * through unchanged.
     */
    private int d;
    private int e;
    /**
     * Set from assertBackgroundThread; it is false for instances built through the public
     * constructor.
     */
    private boolean f;
    private a_2 g;
    private R h;
    private c_2 i;
    private boolean j;
    private Exception k;
    private boolean l;
    private boolean m;

    static {
        // Registers this class's native members with fixHelper.
        fixHelper.fixfunc(new int[]{6525, 6526, 6527, 6528, 6529, 6530, 6531, 6532, 6533, 6534, 6535, 6536, 6537, 6538,
                6539, 6540, 6541, 6542, 6543, 6544});
        __clinit__();
    }

    static void __clinit__() {
        b = new a_2();
    }

    /**
     * The public entry fixes the background-thread flag to false and the waiter to the shared b.
     */
    public e(Handler handler, int width, int height) {
        this(handler, width, height, false, b);
    }

    /**
     * Package-private so that a different a_2 can be supplied. Handler, width, height, the flag
     * and a_2 are stored as given.
     */
    e(Handler handler, int width, int height, boolean assertBackgroundThread, a_2 waiter) {
        this.c = handler;
        this.d = width;
        this.e = height;
        this.f = assertBackgroundThread;
        this.g = waiter;
    }

    /**
     * The boxed Long lets a caller pass null, which a primitive long could not. Its exceptions
     * match those of the timed get.
     */
    private native R a(Long timeoutMillis) throws ExecutionException, InterruptedException, TimeoutException;

    @Override
    public native void a();

    @Override
    public native void a(Drawable drawable);

    @Override
    public native void a(k callback);

    @Override
    public native void a(c_2 request);

    @Override
    public native void a(Exception e, Drawable errorDrawable);

    @Override
    public native void a(R resource, com.bumptech.glide.f.a.c_2<? super R> animation);

    @Override
    public native c_2 a_();

    @Override
    public native void b(Drawable drawable);

    @Override
    public native boolean cancel(boolean mayInterruptIfRunning);

    @Override
    public native void g();

    @Override
    public native R get() throws InterruptedException, ExecutionException;

    /**
     * Unlike the untimed get, this overload can also end in TimeoutException.
     */
    @Override
    public native R get(long time, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException;

    @Override
    public native void h();

    @Override
    public native void i();

    @Override
    public native boolean isCancelled();

    @Override
    public native boolean isDone();

    /**
     * Because it implements Runnable, the instance can be posted to the Handler stored in c.
     */
    @Override
    public native void run();

    /**
     * Waiter type with two calls: a(Object) takes only an object, and a(Object, long) adds a
     * timeout value and may throw InterruptedException.
     */
    static class a_2 {
        static {
            // Registers this class's native members with fixHelper.
            fixHelper.fixfunc(new int[]{11348, 11349, 11350});
        }

        a_2() {
        }

        public native void a(Object o);

        public native void a(Object o, long timeoutMillis) throws InterruptedException;
    }
}
