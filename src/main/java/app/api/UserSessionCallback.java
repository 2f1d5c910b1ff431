package app.api;

import api2.BaseApiClient.ApiCallback;
import app.core.AppConfig;
import app.core.PreferenceStore;
import net.lorvabex.professionals.models.ModelUser;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserSessionCallback implements ApiCallback {
   public final ApiCallback delegate;
   public final DoctorApi2 source;

   public UserSessionCallback(DoctorApi2 doctorApi, ApiCallback callback) {
      this.source = doctorApi;
      this.delegate = callback;
   }

   @Override
   public void onFailure(String message, String error) {
      this.delegate.onFailure(message, error);
   }

   @Override
   public void onSuccess(String message, String data) {
      // Malformed JSON is logged and reported to the delegate as a failure. The stored user then
      // stays as it was, because clearing happens after parsing.
      try {
         JSONObject jsonObject = new JSONObject(data);
         ModelUser user = PreferenceStore.getJsonMapper().fromJson(jsonObject.toString(), ModelUser.class);
         // Persist the refreshed user and update the in-memory session
         PreferenceStore.clearUser(this.source.getContext());
         PreferenceStore.saveUser(this.source.getContext(), user);
         AppConfig.getInstance().user = user;
         // The delegate is told only after the user is saved and set on AppConfig, so it can read
         // the new session.
         this.delegate.onSuccess(message, data);
      } catch(JSONException e) {
         e.printStackTrace();
         this.delegate.onFailure(message, e.getMessage());
      }
   }
}
