package network;

import android.content.Context;

import app.api.DoctorApi;

/** Hands out the shared API clients, each bound to the caller's context. */
public final class ApiUtils {

    private ApiUtils() {
    }

    /** The shared doctor API client, with its context switched to the given one. */
    public static DoctorApi getDoctorApi(Context context) {
        return DoctorApi.getInstance(context);
    }
}
