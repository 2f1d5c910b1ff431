/*
 * Wraps three doctor endpoints on a lazily created shared client. Each method builds its URL from
 * buildUrl, attaches headers made from getContext(), and sends the request through BaseApiClient.
 * An anonymous ApiCallback passes the outcome, unchanged, to the caller's callback. getInstance
 * calls updateContext with the current caller's context every time, including when the instance
 * already exists, so the shared client is rebound on each call.
 */
package app.api;

import android.content.Context;
import api2.BaseApiClient;

public final class DoctorApi extends BaseApiClient {
    public static volatile DoctorApi instance;

    public DoctorApi(final Context context) {
        super(context);
    }

    public static DoctorApi getInstance(final Context context) {
        if (instance == null) {
            synchronized (DoctorApi.class) {
                if (instance == null) {
                    instance = new DoctorApi(context);
                }
            }
        }
        // This runs for an existing instance as well, not only when the instance is first created.
        instance.updateContext(context);
        return instance;
    }

    public void getVisitPrescriptions(final int visitId, final ApiCallback callback) {
        // visitId follows the trailing slash. For example, visitId 42 gives
        // buildUrl("doctors/visits/") followed by 42/prescriptions.
        final String url = buildUrl("doctors/visits/") + visitId + "/prescriptions";

        // Unlike the other two methods here, this one goes through sendJsonRequest with a null
        // payload and passes true, not false, as the flag before the callback.
        sendJsonRequest(url, 1, "AY", null, buildHeaders(getContext()), true,
                new ApiCallback() {
                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }

                    @Override
                    public void onSuccess(String message, String data) {
                        callback.onSuccess(message, data);
                    }
                });
    }

    public void getPendingPrescriptions(final ApiCallback callback) {
        // No id is involved, so the path is fixed apart from whatever buildUrl adds.
        final String url = buildUrl("doctors/visits/prescriptions/pending");

        sendStringRequest(url, 0, "CW", buildHeaders(getContext()), false,
                new ApiCallback() {
                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }

                    @Override
                    public void onSuccess(String message, String data) {
                        callback.onSuccess(message, data);
                    }
                });
    }

    public void getBankAccountStatus(final ApiCallback callback) {
        // This follows the same shape as getPendingPrescriptions, with a fixed path and
        // sendStringRequest with false; only the tag string differs.
        final String url = buildUrl("doctors/bank-accounts/status");

        sendStringRequest(url, 0, "CR", buildHeaders(getContext()), false,
                new ApiCallback() {
                    @Override
                    public void onFailure(String message, String error) {
                        callback.onFailure(message, error);
                    }

                    @Override
                    public void onSuccess(String message, String data) {
                        callback.onSuccess(message, data);
                    }
                });
    }
}
