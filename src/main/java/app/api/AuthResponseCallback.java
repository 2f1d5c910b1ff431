/*
 * Does the same parse-and-store as the callback inside AuthApi.login. It parses user and access,
 * replaces the stored user, stores the token and sets AppConfig.user, then forwards to the wrapped
 * callback. The AuthApi is kept only for its context.
 */
package app.api;

import api2.BaseApiClient;

import app.core.AppConfig;
import app.core.PreferenceStore;

import net.lorvabex.professionals.models.ModelUser;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResponseCallback implements BaseApiClient.ApiCallback {
    public final AuthApi api;
    public final BaseApiClient.ApiCallback callback;
    public AuthResponseCallback(AuthApi api, BaseApiClient.ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }
    @Override
    public void onSuccess2(String message, String data) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            JSONObject jsonObject = new JSONObject(data);
            ModelUser user = PreferenceStore.getJsonMapper().fromJson(
                    jsonObject.getString("user"),
                    ModelUser.class
            );
            Intrinsics.checkNotNullExpressionValue(user, "gson()\n                 \u2026ls.ModelUser::class.java)");
            JSONObject jsonObject0 = new JSONObject(jsonObject.getString("access"));
            String authToken = jsonObject0.getString("auth_type") + " " + jsonObject0.getString("token");

            // Every field is read before these writes, so a missing one leaves the stored user and
            // token unchanged.
            PreferenceStore.clearUser(api.getContext());
            PreferenceStore.saveUser(api.getContext(), user);
            PreferenceStore.setAuthToken(
                    api.getContext(),
                    authToken
            );
            AppConfig.getInstance().user = user;
            callback.onSuccess2(message, data);
        } catch (JSONException e) {
            e.printStackTrace();
            // String.valueOf turns a null exception message into the text null, so onFailure gets
            // a non-null error string; AuthApi.login passes e.toString() instead.
            callback.onFailure(message, String.valueOf(e.getMessage()));
        }
    }
    @Override
    public void onFailure(String message, String error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(error, "error");
        callback.onFailure(message, error);
    }
}
