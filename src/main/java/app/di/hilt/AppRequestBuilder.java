package app.di.hilt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import m3.n_2;

/**
 * Each override narrows the return type to AppRequestBuilder so chained calls stay on this
 * subclass. Casts of super results assume the base builder returns this or a clone of it.
 */
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Routed through clone so both copy paths yield the same subclass instance type.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> g_5() {
        return clone();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> H_2(c4.a_2<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.H_2(requestOptions);
    }

    /**
     * Deliberately calls H_2 instead of super.d, so both entry points apply options the same way.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> d(c4.a_2 requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.H_2(requestOptions);
    }

    public final AppRequestBuilder<TranscodeType> N(c4.f_2<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.N(requestListener);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> G(c4.f_2<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.G(requestListener);
    }

    /**
     * Sets the flag directly on this builder instead of calling the base method.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> n() {
        y = true;
        return this;
    }

    @Override
    public final AppRequestBuilder<TranscodeType> o() {
        return (AppRequestBuilder<TranscodeType>) super.o();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> p() {
        return (AppRequestBuilder<TranscodeType>) super.p();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> r() {
        return (AppRequestBuilder<TranscodeType>) super.r();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> F() {
        return (AppRequestBuilder<TranscodeType>) super.F();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> v() {
        return (AppRequestBuilder<TranscodeType>) super.v();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> C() {
        return (AppRequestBuilder<TranscodeType>) super.C();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> x() {
        return (AppRequestBuilder<TranscodeType>) super.x();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> A(k3.g_2 option, Object value) {
        return (AppRequestBuilder<TranscodeType>) super.A(option, value);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> B(k3.f_2 signature) {
        return (AppRequestBuilder<TranscodeType>) super.B(signature);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> u(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.u(width, height);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> h(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.h(resourceClass);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> j(t3.k_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> i(n_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.i(strategy);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> k(int pixels) {
        return (AppRequestBuilder<TranscodeType>) super.k(pixels);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> l(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.l(drawable);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> w(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.w(drawable);
    }

    @Override
    public final RequestBuilder<TranscodeType> O(Bitmap resourceBitmap) {
        // Loading a Bitmap applies options built from n_2.a after the model is set. Those options
        // replace matching settings already on the builder.
        return (AppRequestBuilder<TranscodeType>) R(resourceBitmap).H_2(c4.g_2.G(n_2.a));
    }

    @Override
    public final RequestBuilder<TranscodeType> P(Object model) {
        // P and Q both funnel into R, so any model type takes the same path.
        return (AppRequestBuilder<TranscodeType>) R(model);
    }

    @Override
    public final RequestBuilder<TranscodeType> Q(String string) {
        return (AppRequestBuilder<TranscodeType>) R(string);
    }
}
