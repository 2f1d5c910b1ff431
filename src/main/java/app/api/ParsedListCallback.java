package app.api;

import api2.BaseApiClient.ApiCallback;
import app.core.AppConfig;
import app.core.PreferenceStore;
import entities.PrescriptionModel;
import java.util.ArrayList;
import java.util.List;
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
            List<PrescriptionModel> parsed = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(data);
            for(int index = 0; index < jsonArray.length(); ++index) {
               JSONObject jsonObject = jsonArray.getJSONObject(index);
               parsed.add(PreferenceStore.getJsonMapper().fromJson(jsonObject.toString(), PrescriptionModel.class));
            }
            AppConfig.diseases.clear();
            AppConfig.diseases.addAll(parsed);
         } catch (JSONException | RuntimeException e) {
            // A bad entry leaves the cached list as it was and is reported to the delegate.
            e.printStackTrace();
            this.delegate.onFailure(message, e.toString());
            return;
         }
         // The delegate runs only after every entry is added.
         this.delegate.onSuccess(message, data);
      }

   }
}
