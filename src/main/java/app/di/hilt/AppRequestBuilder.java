/*
 * Narrows the chainable methods of Glide's RequestBuilder so each returns AppRequestBuilder,
 * letting chains such as placeholder(d).override(w, h).circleCrop() stay on this type. Every
 * override calls the base method and casts its result. Each cast holds only while the base hands
 * back this builder or a copy of the same runtime class. AppRequestManager.as creates these
 * builders, so the typed requests that manager starts are built here. The three load overloads
 * still declare RequestBuilder as their return type, so callers chaining after load see the base
 * type even though the object is an AppRequestBuilder.
 */
package app.di.hilt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * transcodeClass fixes the type the finished request delivers, such as Bitmap or Drawable;
     * AppRequestManager.as passes its own glide, itself and its context here.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        // The cast relies on the copy keeping this builder's runtime class.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    public final AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * Locks this builder through the base method.
     */
    @Override
    public final AppRequestBuilder<TranscodeType> lock() {
        return (AppRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public final AppRequestBuilder<TranscodeType> dontAnimate() {
        return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public final <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // Y ties the value's type to the option's, so a mismatched value is a compile error rather
        // than a runtime cast failure.
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> signature(Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are in pixels and take the place of the size the target would otherwise
        // report.
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> error(int resourceId) {
        // The resource-id and Drawable forms both set what is shown when the load fails;
        // placeholder below covers the time while the load runs.
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public final RequestBuilder<TranscodeType> load(Bitmap resourceBitmap) {
        // Loading a Bitmap applies DiskCacheStrategy.NONE options after the model is set. Those
        // options replace matching settings already on the builder.
        return (AppRequestBuilder<TranscodeType>) super.load(resourceBitmap);
    }

    @Override
    public final RequestBuilder<TranscodeType> load(Object model) {
        // Both load forms funnel into the same generic load, so any model type takes the same path.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public final RequestBuilder<TranscodeType> load(String string) {
        // Like the other load overloads, declared to return RequestBuilder, so code chaining after
        // load no longer sees the narrowed AppRequestBuilder type.
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }
}
