/*
 * Callback that on success sends the user to LoginActivity in a cleared, new task and then ends
 * the process, and on failure reports the message through WelcomeFragment.runOnUi with
 * ApiType.LEGALS.
 */
package app.signup;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;

import net.lorvabex.professionals.ui.activities.LoginActivity;

import api.ApiType;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutRedirectCallback implements BaseApiClient.ApiCallback {
    public final WelcomeFragment owner;

    public LogoutRedirectCallback(WelcomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        BaseFragmentNewViewBinding fragment = owner;
        Objects.requireNonNull(fragment);
        // CLEAR_TOP drops activities above an existing LoginActivity, and NEW_TASK lets the
        // activity start from the fragment's context, which need not be an activity.
        Intent logoutIntent = new Intent(fragment.context, LoginActivity.class);
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = fragment.context;
        // Throws NullPointerException if the fragment has no context, before any activity is
        // started.
        Intrinsics.checkNotNull(context);
        context.startActivity(logoutIntent);
        // Halts the JVM right after asking for the login screen, so nothing after this line runs
        // and in-memory state is discarded.
        Runtime.getRuntime().exit(0);
    }

    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        WelcomeFragment.runOnUi(owner, ApiType.LEGALS, message);
    }
}
