/*
 * Acts both as the result handler for login requests and as a dialog button handler. On success it
 * hands control to the fragment's observeUserSession; on failure it posts the server message to
 * the UI as a FIELDS-type message. The click path opens the app named by getAppPackage, falling
 * back to its store listing.
 */
package app.auth;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import api2.BaseApiClient;
import kotlin.jvm.internal.Intrinsics;
import api.ApiType;
import app.runnables.UiMessageRunnable;

public final class AuthenticationLoginCallback implements BaseApiClient.ApiCallback, View.OnClickListener {

    public final AuthenticationFragment fragment;
    public final Dialog dialog;
    public final int kind;

    @Override
    public final void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");

        this.fragment.observeUserSession();
    }

    @Override
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");

        Fragment fragment = this.fragment;
        ApiType type = ApiType.FIELDS;

        // Posts to the UI thread because this callback may arrive off it. Nothing is shown if the
        // fragment is detached.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new UiMessageRunnable(fragment, message, type, 4));

    }

    public AuthenticationLoginCallback(AuthenticationFragment fragment) {
        // The one-argument form leaves dialog null and kind 0. Because onClick dismisses the
        // dialog first, only instances built with a dialog may be used as click listeners.
        this(fragment, null, 0);
    }

    /**
     * The invalid-user dialog's button (kind 8): closes the dialog and opens the patient app, or its
     * store page when it is not installed.
     */
    public AuthenticationLoginCallback(AuthenticationFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Context context = fragment.requireContext();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which selects the market: link below.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(fragment.getAppPackage());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.getAppPackage()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getAppPackage())));
        }
    }
}
