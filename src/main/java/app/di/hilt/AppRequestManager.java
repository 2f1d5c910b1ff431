/*
 * Makes Glide hand out AppRequestBuilder instances and keep its default options as
 * AppRequestOptions. as() is where builders are made; asBitmap, asDrawable and the load overloads
 * reach it through the base class or through asDrawable, which is why their casts to
 * AppRequestBuilder hold. Default options pass through setRequestOptions, which wraps any other
 * RequestOptions type.
 */
package app.di.hilt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle,requestManagerTreeNode, context);
    }

    /**
     * Stores the options as AppRequestOptions, wrapping them first when needed.
     */
    @Override
    protected final void setRequestOptions(RequestOptions toSet) {
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Applies the given settings onto a fresh, empty AppRequestOptions, so the stored
            // defaults carry them under the subclass type.
            super.setRequestOptions(new AppRequestOptions().applyOptions(toSet));
        }

    }

    @Override
    public final RequestManager setDefaultRequestOptions(RequestOptions options) {
        // The nested lock on the same monitor is reentrant and has no added effect. The outer lock
        // alone guards setRequestOptions.
        synchronized (this) {
            synchronized (this) {
                setRequestOptions(options);
            }
        }
        return this;
    }

    @Override
    public final <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Binds each new builder to this manager, its glide and its context; the downcasts
        // elsewhere in this class depend on this returning AppRequestBuilder.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder<Bitmap> asBitmap() {
        // The Bitmap builder starts from the shared Bitmap decode options in RequestManager.
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }


    @Override
    public final RequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public final RequestBuilder<Drawable> load(String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public final AppRequestBuilder<Drawable> load(Object model) {
        // Unlike the String and Bitmap overloads, this one's declared return type is already
        // narrowed to AppRequestBuilder.
        return (AppRequestBuilder<Drawable>) asDrawable().load(model);
    }

    @Override
    public final RequestBuilder<Drawable> load(Bitmap resourceBitmap) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(resourceBitmap);
    }

}
