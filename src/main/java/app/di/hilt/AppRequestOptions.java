package app.di.hilt;

import android.graphics.drawable.Drawable;

import m3.n_2;

/**
 * Every override delegates to the base class and casts the result, so chained calls keep the
 * AppRequestOptions type. The casts hold only while the base methods return the same receiver or a
 * copy of this subclass.
 */
public final class AppRequestOptions extends c4.g_2 {

    @Override
    public final AppRequestOptions A(k3.g_2 option, Object value) {
        return (AppRequestOptions) super.A(option, value);
    }

    @Override
    public final AppRequestOptions B(k3.f_2 signature) {
        return (AppRequestOptions) super.B(signature);
    }

    @Override
    public final AppRequestOptions C() {
        return (AppRequestOptions) super.C();
    }

    @Override
    public final AppRequestOptions F() {
        return (AppRequestOptions) super.F();
    }

    public final AppRequestOptions applyOptions(c4.a_2<?> options) {
        return (AppRequestOptions) super.d(options);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Cloning goes through the g_5 copy path instead of Object.clone, so the declared
        // CloneNotSupportedException is never thrown from here.
        return (AppRequestOptions) super.g_5();
    }

    @Override
    public final AppRequestOptions d(c4.a_2 options) {
        return (AppRequestOptions) super.d(options);
    }

    @Override
    public final AppRequestOptions f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public final AppRequestOptions g_5() {
        return (AppRequestOptions) super.g_5();
    }

    @Override
    public final AppRequestOptions h(Class resourceClass) {
        return (AppRequestOptions) super.h(resourceClass);
    }

    @Override
    public final AppRequestOptions i(n_2 strategy) {
        return (AppRequestOptions) super.i(strategy);
    }

    @Override
    public final AppRequestOptions j(t3.k_2 strategy) {
        return (AppRequestOptions) super.j(strategy);
    }

    @Override
    public final AppRequestOptions k(int pixels) {
        return (AppRequestOptions) super.k(pixels);
    }

    @Override
    public final AppRequestOptions l(Drawable drawable) {
        return (AppRequestOptions) super.l(drawable);
    }

    /**
     * Sets the flag directly instead of calling the base method, then returns this unchanged.
     */
    @Override
    public final AppRequestOptions n() {
        y = true;
        return this;
    }

    @Override
    public final AppRequestOptions o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final AppRequestOptions p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final AppRequestOptions r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final AppRequestOptions u(int width, int height) {
        return (AppRequestOptions) super.u(width, height);
    }

    @Override
    public final AppRequestOptions v() {
        return (AppRequestOptions) super.v();
    }

    @Override
    public final AppRequestOptions w(Drawable drawable) {
        return (AppRequestOptions) super.w(drawable);
    }

    @Override
    public final AppRequestOptions x() {
        return (AppRequestOptions) super.x();
    }
}
