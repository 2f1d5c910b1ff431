package session;

import android.content.Context;
import android.util.Log;

import api2.BaseApiClient;
import app.api.DoctorApi;
import app.core.PreferenceStore;

/**
 * Loads the doctor's pending prescriptions again (GET doctors/visits/prescriptions/pending) and
 * keeps the reply in the app's preferences for the screens that list them.
 */
public final class RefreshHelper {

    public static final String KEY_PENDING_PRESCRIPTIONS = "pending_prescriptions";

    private RefreshHelper() {
    }

    public static void refreshPendingPrescriptions(final Context context) {
        if (context == null) {
            return;
        }
        DoctorApi.getInstance(context).getPendingPrescriptions(new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess2(String toastMessage, String data) {
                PreferenceStore.putValue(context, data, "A", KEY_PENDING_PRESCRIPTIONS);
            }

            @Override
            public void onFailure(String failureTitle, String failureMessage) {
                Log.d("RefreshHelper", "pending prescriptions: " + failureTitle + " " + failureMessage);
            }
        });
    }
}
