package com.bumptech.glide;

import android.content.Context;

import app.di.hilt.AppRequestManager;

import manager.RequestLifecycle;
import manager.RequestManagerNode;
import manager.RequestManagerSource;

/**
 * Makes Glide create AppRequestManager instances in place of the plain request manager.
 */
public final class RequestManagerFactory implements RequestManagerSource.Factory {
    @Override
    public final RequestManager build(Glide glide, RequestLifecycle lifecycle, RequestManagerNode treeNode, Context context) {
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
