/*
 * Handles the result of a login request made from AuthenticationFragment. On success it logs the
 * returned data, starts LoginActivity from the app context with CLEAR_TOP and NEW_TASK, and then
 * ends the process. On failure it posts a UiMessageRunnable to the main thread carrying the
 * fragment, the message, ApiType.LEGALS and the value 4.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import api2.BaseApiClient;
import api2.BaseFragmentNewViewBinding;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import net.lorvabex.professionals.ui.activities.LoginActivity;
import api.ApiType;
import app.runnables.UiMessageRunnable;

public final class LoginCallback implements BaseApiClient.ApiCallback {
    public final AuthenticationFragment fragment;

    public LoginCallback(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // api2.BaseApiClient.ApiCallback
    public final void onSuccess(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        String str = this.fragment.logTag;
        Log.d(str, "onSuccess: " + data);
        BaseFragmentNewViewBinding baseFragmentNewViewBinding = this.fragment;
        // requireNonNull throws at once if the fragment reference is null, before any intent is
        // built.
        Objects.requireNonNull(baseFragmentNewViewBinding);
        Intent intent = new Intent(baseFragmentNewViewBinding.getAppContext(), LoginActivity.class);
        // CLEAR_TOP removes activities above an existing LoginActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets startActivity succeed from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = baseFragmentNewViewBinding.getAppContext();
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
        // Relaunch the login screen in a new task, then end the current process
        Runtime.getRuntime().exit(0);
    }

    @Override // api2.BaseApiClient.ApiCallback
    public final void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        final AuthenticationFragment authenticationFragment = this.fragment;
        // The same ApiType is used for every failure, whatever the error contents are.
        final ApiType apiType = ApiType.LEGALS;
        // API callbacks may arrive off the main thread, so the UI update is posted to it. Nothing
        // is shown if the fragment is detached.
        FragmentActivity activity = authenticationFragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new UiMessageRunnable(authenticationFragment, message, apiType, 4));
    }
}
