/*
 * On API success it restarts the app: it starts DashboardActivity with the clear-top and new-task
 * flags, then ends the process. On failure it posts the message to MoreFragment, tagged
 * ApiType.LEGALS.
 */
package app.profile.edit;

import android.content.Intent;

import api2.BaseApiClient;

import api.ApiType;

import java.util.Objects;

import net.lorvabex.professionals.ui.activities.DashboardActivity;

public final class RestartCallback implements BaseApiClient.ApiCallback {
    public final MoreFragment fragment;

    @Override
    public final void onSuccess2(String message, String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        MoreFragment fragment = this.fragment;
        MoreFragment.Companion companion = MoreFragment.Companion;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(fragment.context, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
        // Ends the process with status 0 right after the start request. No code after this line
        // runs in this process.
        Runtime.getRuntime().exit(0);
    }

    public RestartCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(String message, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.fragment.postApiResult(ApiType.LEGALS, message);
    }
}
