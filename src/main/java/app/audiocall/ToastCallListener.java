/*
 * Shows the result of a call request as a toast and then returns home through openHome, on both
 * success and failure.
 */
package app.audiocall;

import android.content.Context;

import app.util.ToastUtils;

import api2.BaseApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class ToastCallListener implements BaseApiClient.ApiCallback {
    public final AudioCallFragment owner;

    public ToastCallListener(AudioCallFragment owner) {
        this.owner = owner;
    }

    public void onSuccess2(String message, String data) {
        Context context = this.owner.getContext();
        // getContext is null once the fragment is detached, so a late success throws here before
        // any toast or navigation.
        Intrinsics.checkNotNull(context);
        StringBuilder text = new StringBuilder();
        text.append(message);
        text.append("");
        ToastUtils.showMessage(context, text.toString());
        this.owner.openHome();
    }

    public void onFailure(String message, String error) {
        boolean hasMessage = false;
        if(message.length() > 0) {
            hasMessage = true;
        }

        if(hasMessage) {
            // An empty message skips the toast, but the user is still sent home.
            ToastUtils.showError(this.owner.context, message);
        }

        this.owner.openHome();
    }
}
