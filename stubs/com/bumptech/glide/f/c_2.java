package com.bumptech.glide.f;

/**
 * Stand-in for Glide's request type, under the name that the project's files use.
 */
public interface c_2 {
    void a();

    void b();

    boolean c();

    void d();

    boolean e();

    void f();

    boolean g();

    boolean h();

    boolean i();

    boolean j();

    boolean k();
}
