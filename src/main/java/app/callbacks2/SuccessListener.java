package app.callbacks2;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the dynamic-link lookup at login: the failure is only logged.
 */
public final class SuccessListener implements OnFailureListener {
    public static final SuccessListener FAILURE_LISTENER = new SuccessListener();

    @Override
    public final void onFailure(Exception e) {
        Log.w("LoginActivity", "getDynamicLink:onFailure", e);
    }
}
