/*
 * Turns a response body into the shared degree list, then reports to the wrapped callback. The
 * list is replaced only when every element parses. The callback hears either success with the
 * original body or failure with the exception text.
 */
package app.api;

import api2.BaseApiClient;

import app.core.AppConfig;
import app.core.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import entities.DegreeModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds AppConfig.degrees from a JSON array, mapping each element to a DegreeModel.
 */
public final class PrescriptionListCallback implements BaseApiClient.ApiCallback {
    public final BaseApiClient.ApiCallback delegate;
    public PrescriptionListCallback(BaseApiClient.ApiCallback delegate) { this.delegate = delegate; }
    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty body returns without touching the list or calling the delegate at all.
        if (data.length() > 0) {
            try {
                // Parsed into a local list first, so a bad element leaves the global list untouched.
                List<DegreeModel> parsed = new ArrayList<>();
                JSONArray listArray = new JSONArray(data);
                for (int i = 0, l = listArray.length(); i < l; i++) {
                    JSONObject object = listArray.getJSONObject(i);
                    parsed.add(PreferenceStore.getJsonMapper().fromJson(object.toString(), DegreeModel.class));
                }
                AppConfig.degrees.clear();
                AppConfig.degrees.addAll(parsed);
            } catch (JSONException | RuntimeException e) {
                e.printStackTrace();
                delegate.onFailure(message, e.toString());
                return;
            }
            // Success is reported after the try, so an exception thrown by the delegate is not
            // caught and turned into a second, failure callback.
            delegate.onSuccess2(message, data);
        }
    }
    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        delegate.onFailure(message, error);
    }
}
