/*
 * Lets the app supply its own AppRequestManager wherever Glide's retriever creates a request
 * manager.
 */
package com.bumptech.glide;

import android.content.Context;

import app.di.hilt.AppRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class RequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public final RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Builds a new AppRequestManager on every call, passing all four arguments through
        // unchanged.
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
