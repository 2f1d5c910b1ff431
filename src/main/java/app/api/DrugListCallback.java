package app.api;

import api2.BaseApiClient;

import app.core.AppConfig;
import app.core.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.lorvabex.professionals.models.Address;
import entities.Clinic;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the shared clinic list in AppConfig.symptoms from a JSON array, each item needing id,
 * name and an address object.
 */
public final class DrugListCallback implements BaseApiClient.ApiCallback {
    public final BaseApiClient.ApiCallback delegate;
    public DrugListCallback(BaseApiClient.ApiCallback delegate) { this.delegate = delegate; }
    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty body leaves the list untouched and is reported to the delegate as a failure.
        if (!data.isEmpty()) {
            try {
                // Parsed into a local list first, so a parse error midway leaves the shared list
                // untouched and the delegate is told of the failure.
                List<Clinic> parsed = new ArrayList<>();
                JSONArray listArray = new JSONArray(data);

                for (int i = 0, l = listArray.length(); i < l; i++) {
                    JSONObject object = listArray.getJSONObject(i);
                    JSONObject object1 = listArray.getJSONObject(i).getJSONObject("address");

                    int id = object.getInt("id");
                    String name = object.getString("name");
                    Address address = PreferenceStore.getJsonMapper().fromJson(object1.toString(), Address.class);
                    Clinic clinic = new Clinic();
                    clinic.id = id;
                    clinic.name = name;
                    clinic.address = address;

                    parsed.add(clinic);
                }

                // The delegate runs only after every item has been added.
                AppConfig.symptoms.clear();
                AppConfig.symptoms.addAll(parsed);
                delegate.onSuccess2(message, data);
            } catch (JSONException e) {
                e.printStackTrace();
                delegate.onFailure(message, String.valueOf(e.getMessage()));
            }
        } else {
            delegate.onFailure(message, "Empty response");
        }
    }
    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        delegate.onFailure(message, error);
    }
}
