package app.di.hilt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, z3.h_2 lifecycle, z3.m_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle,requestManagerTreeNode, context);
    }

    /**
     * Stores the options as AppRequestOptions, wrapping them first when needed.
     */
    @Override
    public final void s(c4.g_2 toSet) {
        if (toSet instanceof AppRequestOptions) {
            super.s(toSet);
        } else {
            super.s(new AppRequestOptions().applyOptions(toSet));
        }

    }

    @Override
    public final RequestManager r(c4.g_2 options) {
        // The nested lock on the same monitor is reentrant and has no added effect. The outer lock
        // alone guards s.
        synchronized (this) {
            synchronized (this) {
                s(options);
            }
        }
        return this;
    }

    @Override
    public final <ResourceType> RequestBuilder<ResourceType> i(Class<ResourceType> resourceClass) {
        // Every builder made by this manager is an AppRequestBuilder. This is what makes the casts
        // in the other methods valid.
        return new AppRequestBuilder<>(f, this, resourceClass, g);
    }

    @Override
    public final RequestBuilder<Bitmap> j() {
        // The Bitmap builder starts from the shared options in RequestManager.p.
        return (AppRequestBuilder<Bitmap>) i(Bitmap.class).H_2(RequestManager.p);
    }


    @Override
    public final RequestBuilder<Drawable> k() {
        return (AppRequestBuilder<Drawable>) super.k();
    }

    @Override
    public final RequestBuilder<Drawable> o(String string) {
        return (AppRequestBuilder<Drawable>) super.o(string);
    }

    @Override
    public final AppRequestBuilder<Drawable> n(Object model) {
        return (AppRequestBuilder<Drawable>) k().P(model);
    }

    @Override
    public final RequestBuilder<Drawable> m(Bitmap resourceBitmap) {
        return (AppRequestBuilder<Drawable>) k().O(resourceBitmap);
    }

}
