/*
 * Parses the profile JSON returned for fetchProfile, copies it into PreferenceStore and the
 * AppConfig singleton, and then tells the wrapped callback. The user object is saved first. Each
 * later section (consultation, specialities, degrees, experiences, clinic, schedules, onboarding)
 * is applied only when its key is present, both on the stored user and on AppConfig's user.
 * Sections applied before a JSONException stay in place, and the caller receives the exception
 * text as the error.
 */
package app.api;

import android.util.Log;

import androidx.annotation.NonNull;

import api2.BaseApiClient.ApiCallback;

import app.core.AppConfig;
import app.core.PreferenceStore;

import java.util.ArrayList;

import entities.Clinic;
import entities.DegreeModel;
import model.OnboardingStep;
import entities.PrescriptionModel;

import net.lorvabex.professionals.models.ModelConsultation;
import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelSpecialty;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.models.appointment.ModelSchedule;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

final class DoctorProfileCallback implements ApiCallback {

    /**
     * This is the role string passed to fetchProfile; only the exact value "doctor" triggers the
     * doctor-record handling.
     */
    private final String role;
    private final DoctorApi2 api;
    private final ApiCallback callback;

    public DoctorProfileCallback(String role, DoctorApi2 api, ApiCallback callback) {
        this.role = role;
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess2(@NonNull String message, @NonNull String data) {
        try {
            var jObj = new JSONObject(data);
            if (Intrinsics.areEqual(role, "doctor")) {
                // The old doctor record under "B"/"e" is removed before the new one is written
                // under the same keys.
                PreferenceStore.removePreference(api.getContext(), "B", "e");
                // JSON to Object
                var doc =
                        PreferenceStore.getJsonMapper().fromJson(jObj.toString(), ModelDoctor.class);
                // Object to Pref
                PreferenceStore.putValue(api.getContext(), doc, "B", "e");
                // getInt throws when "is_online" is missing or cannot be read as an int, which
                // ends in onFailure. The value 1 sets isInitialized to true, and any other number,
                // such as 0 or 2, sets it to false.
                Log.d("WhatsWrong", "onSuccess: " + jObj.getInt("is_online"));
                AppConfig.getInstance().isInitialized = jObj.getInt("is_online") == 1;
            }

            // "user" is read with getString, so a missing key throws JSONException, and then the
            // wrapped callback is told of the failure.
            var user = PreferenceStore.getJsonMapper().fromJson(jObj.getString("user"), ModelUser.class);
            // clearUser runs before saveUser, and AppConfig then points at the same parsed
            // ModelUser instance.
            PreferenceStore.clearUser(api.getContext());
            PreferenceStore.saveUser(api.getContext(), user);

            AppConfig.getInstance().user = user;

            if (jObj.has("consultation")) {
                var consultation =
                        PreferenceStore.getJsonMapper().fromJson(jObj.getString("consultation"), ModelConsultation.class);

                // Each section is written to the user returned by PreferenceStore.getUser and to
                // AppConfig's user. When the key is absent, both keep whatever the parsed "user"
                // object carried.
                PreferenceStore.getUser(api.getContext()).doctor.consultation = consultation;
                AppConfig.getInstance().user.doctor.consultation = consultation;
            }

            if (jObj.has("specialities")) {
                var specialities = new ArrayList<ModelSpecialty>();
                // getJSONArray throws if "specialities" holds something other than an array, and
                // getJSONObject throws on any non-object element. In either case the list is never
                // assigned.
                var jArray = jObj.getJSONArray("specialities");

                for (int i = 0, size = jArray.length(); i < size; i++) {
                    var obj = jArray.getJSONObject(i);
                    var special =
                            PreferenceStore.getJsonMapper().fromJson(obj.toString(), ModelSpecialty.class);
                    specialities.add(special);
                }

                PreferenceStore.getUser(api.getContext()).doctor.specialties = specialities;
                AppConfig.getInstance().user.doctor.specialties = specialities;
            }

            if (jObj.has("degrees")) {
                var degrees = new ArrayList<DegreeModel>();
                var jArray = jObj.getJSONArray("degrees");
                for (int i = 0, size = jArray.length(); i < size; i++) {
                    var obj = jArray.getJSONObject(i);
                    var degree = PreferenceStore.getJsonMapper().fromJson(obj.toString(), DegreeModel.class);
                    degrees.add(degree);
                }
                PreferenceStore.getUser(api.getContext()).doctor.degrees = degrees;
                AppConfig.getInstance().user.doctor.degrees = degrees;
            }
            if (jObj.has("experiences")) {
                var experiences = new ArrayList<PrescriptionModel>();
                var jArray = jObj.getJSONArray("experiences");
                for (int i = 0, size = jArray.length(); i < size; i++) {
                    var obj = jArray.getJSONObject(i);
                    var experience =
                            PreferenceStore.getJsonMapper().fromJson(obj.toString(), PrescriptionModel.class);
                    experiences.add(experience);
                }
                PreferenceStore.getUser(api.getContext()).doctor.experiences = experiences;
                AppConfig.getInstance().user.doctor.experiences = experiences;
            }
            if (jObj.has("clinic")) {
                var clinics = new ArrayList<Clinic>();
                // The clinic list comes from the singular key "clinic", which must hold an array.
                var jArray = jObj.getJSONArray("clinic");
                for (int i = 0, size = jArray.length(); i < size; i++) {
                    var obj = jArray.getJSONObject(i);
                    var clinic = PreferenceStore.getJsonMapper().fromJson(obj.toString(), Clinic.class);
                    clinics.add(clinic);
                }
                PreferenceStore.getUser(api.getContext()).doctor.clinics = clinics;
                AppConfig.getInstance().user.doctor.clinics = clinics;
            }
            if (jObj.has("schedules")) {
                var schedules = new ArrayList<ModelSchedule>();
                var jArray = jObj.getJSONArray("schedules");
                for (int i = 0, size = jArray.length(); i < size; i++) {
                    var obj = jArray.getJSONObject(i);
                    var schedule = PreferenceStore.getJsonMapper().fromJson(obj.toString(), ModelSchedule.class);
                    schedules.add(schedule);
                }
                PreferenceStore.getUser(api.getContext()).doctor.schedules = schedules;
                AppConfig.getInstance().user.doctor.schedules = schedules;
            }
            if (jObj.has("onboarding")) {
                // "steps" is read before pendingRequests is cleared, so an onboarding object
                // without steps fails without touching the existing list. Otherwise the list is
                // rebuilt to hold only this response's steps; for example, three steps leave
                // exactly three entries.
                var jArray = jObj.getJSONObject("onboarding").getJSONArray("steps");

                AppConfig.getInstance().pendingRequests.clear();

                for (int i = 0, size = jArray.length(); i < size; i++) {
                    var obj = jArray.getJSONObject(i);
                    var step = PreferenceStore.getJsonMapper().fromJson(obj.toString(), OnboardingStep.class);
                    AppConfig.getInstance().pendingRequests.add(step);
                }
            }
            // Runs only after every section parsed; a JSONException anywhere skips onSuccess2
            // and reports onFailure instead.
            callback.onSuccess2(message, data);
        } catch (JSONException e) {
            // Only JSONException is caught here. The original message is kept, and the exception's
            // toString becomes the error string given to onFailure.
            e.printStackTrace();
            callback.onFailure(message, e.toString());
        }
    }

    @Override
    public void onFailure(@NonNull String message, @NonNull String error) {
        // A request failure skips all storage and goes straight to the wrapped callback.
        callback.onFailure(message, error);
    }
}
