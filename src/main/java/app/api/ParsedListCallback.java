package app.api;

import api2.BaseApiClient.ApiCallback;
import app.core.AppConfig;
import app.core.PreferenceStore;
import entities.PrescriptionModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedListCallback implements ApiCallback {
   public final ApiCallback delegate;

   public ParsedListCallback(ApiCallback callback) {
      this.delegate = callback;
   }

   @Override
   public void onFailure(String message, String error) {
      this.delegate.onFailure(message, error);
   }

   @Override
   public void onSuccess(String message, String data) {
      // Empty data leaves the cached list as it was, and the delegate is never told.
      if(data.length() != 0) {
         try {
            // Replace the cached list with the entries parsed from the response
            AppConfig.diseases.clear();
            JSONArray jsonArray = new JSONArray(data);
            for(int index = 0; index < jsonArray.length(); ++index) {
               JSONObject jsonObject = jsonArray.getJSONObject(index);
               AppConfig.diseases.add(PreferenceStore.getJsonMapper().fromJson(jsonObject.toString(), PrescriptionModel.class));
            }
            // The delegate runs only after every entry is added. A JSONException midway leaves the
            // list cleared or partly filled, and the delegate uncalled.
            this.delegate.onSuccess(message, data);
            return;
         } catch (JSONException e) {
            e.printStackTrace();
            return;
         }
      }

   }
}
