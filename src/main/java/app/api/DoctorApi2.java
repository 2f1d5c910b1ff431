/*
 * Issues doctor-profile HTTP requests through BaseApiClient and keeps one shared client.
 * getInstance goes through the static provider, which creates the instance on first use and
 * rebinds it to the caller's context on every call. The fetch methods append an id to a base path
 * and wrap the caller's callback. The wrapper used by fetchProfile also stores the parsed profile
 * before the caller hears of success.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.annotation.NonNull;

import api2.BaseApiClient;

/**
 * Singleton API client for doctor profile requests.
 */
public final class DoctorApi2 extends BaseApiClient {

    // Thread-safe lazy singleton initialization
    public static volatile DoctorApi2 instance;

    public DoctorApi2(@NonNull Context context) {
        super(context);
    }

    /**
     * Gets the singleton instance with thread-safe double-checked locking.
     *
     * @param context context the client is bound to
     */
    @NonNull
    public static DoctorApi2 getInstance(@NonNull Context context) {
        return provider.get(context);
    }

    public void fetchClinic(int clinicId, @NonNull ApiCallback callback) {
        // For clinicId 7 the URL is buildUrl("doctors/clinics") followed by "/7"; the degree and
        // experience fetches build their URLs the same way.
        sendRequest(buildUrl("doctors/clinics") + "/" + clinicId, 3, "BS", null, buildHeaders(getContext()), true,
                new ClinicsCallback(callback));
    }

    public void fetchDegree(int degreeId, @NonNull ApiCallback callback) {
        sendRequest(buildUrl("doctors/degrees") + "/" + degreeId, 3, "BQ", null, buildHeaders(getContext()), true,
                new DegreesCallback(callback));
    }

    public void fetchExperience(int experienceId, @NonNull ApiCallback callback) {
        sendRequest(buildUrl("doctors/experiences") + "/" + experienceId, 3, "BR", null, buildHeaders(getContext()), true,
                new ExperiencesCallback(callback));
    }

    /**
     * Role "doctor" selects the "doctors" path and "G". Any other role, including a different case
     * such as "Doctor", selects the versioned patients path and "D".
     */
    public void fetchProfile(@NonNull String role, @NonNull ApiCallback callback) {
        sendStringRequest(
                buildUrl(Intrinsics.areEqual(role, "doctor") ? "doctors" : "patients?version=2022-09-25"),
                0,
                Intrinsics.areEqual(role, "doctor") ? "G" : "D",
                buildHeaders(getContext()),
                false,
                new DoctorProfileCallback(role, this, callback)
        );
    }

    public static final class DoctorApiProvider {
        @NonNull
        public final DoctorApi2 get(@NonNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (DoctorApi2.instance == null) {
                synchronized (DoctorApi2.class) {
                    if (DoctorApi2.instance == null) {
                        DoctorApi2.instance = new DoctorApi2(context);
                    }
                }
            }
            DoctorApi2 instance = DoctorApi2.instance;
            Intrinsics.checkNotNull(instance);
            // This runs on every call, not only on creation, so the most recent caller's context
            // replaces the one captured when the instance was built.
            instance.updateContext(context);
            return DoctorApi2.instance;
        }
    }

    public static final DoctorApiProvider provider = new DoctorApiProvider();

}
