/*
 * Sends the account requests (login, logout, OTP send and verify, password reset) through the
 * request helpers inherited from BaseApiClient. Each of them wraps the caller's callback in an
 * anonymous one that null-checks its arguments before passing them on. Login and plain OTP
 * verification also parse the user from the response and replace the stored user and
 * AppConfig.user before the caller hears of success; login stores an auth token as well. The reset
 * flow spans sendOtp and verifyOtp with type true, whose success can hand back a bare token, and
 * resetPassword, which sends a token with the new password. The callbacks call getContext() when
 * the response arrives, rather than keeping the context from the time of the request.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import api2.BaseApiClient;

import app.core.AppConfig;
import app.core.PreferenceStore;

import net.lorvabex.professionals.models.ModelUser;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AuthApi extends BaseApiClient {

    /**
     * getInstance writes this inside its synchronized block; volatile makes a thread that sees it
     * non-null outside the lock also see a fully built client.
     */
    public static volatile AuthApi instance;

    public AuthApi(Context context) {
        super(context);
    }

    /**
     * One shared client, built on first use; every call rebinds it to the caller's context, as
     * AppApiClient.getInstance does.
     */
    public static AuthApi getInstance(final Context context) {
        if (instance == null) {
            synchronized (AuthApi.class) {
                if (instance == null) {
                    instance = new AuthApi(context);
                }
            }
        }
        // This sits outside the lock, so only the check-and-create step is serialized; concurrent
        // callers each rebind in turn.
        instance.updateContext(context);
        return instance;
    }

    /**
     * Sends the contact and password as a JSON body with method code 1 and reference A; the
     * username goes under the contact key. A failure building the body is only printed, and the
     * request still goes out with the fields put so far.
     */
    public void login(String username, String password, final ApiCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contact", username);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = buildUrl("login");
        sendFormRequest(
                url,
                1,
                "A",
                jsonObject,
                buildHeaders(getContext()),
                true,
                new ApiCallback() {
                    @Override
                    public void onSuccess2(String message, String data) {
                        // Throws on a null message or body before any parsing or storing happens.
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(data, "data");
                        try {
                            JSONObject jsonObject1 = new JSONObject(data);

                            // Every field is read before anything is stored: if user, access,
                            // auth_type or token is missing, getString throws JSONException and
                            // the stored user, the token and AppConfig.user stay as they were.
                            Object userObj = PreferenceStore.getJsonMapper().fromJson(
                                    jsonObject1.getString("user"),
                                    ModelUser.class
                            );
                            Intrinsics.checkNotNullExpressionValue(
                                    userObj,
                                    "gson().fromJson(\n       \u2026                        )"
                            );
                            ModelUser user = (ModelUser) userObj;
                            JSONObject jsonObject0 = new JSONObject(jsonObject1.getString("access"));
                            // The header value is the auth type, one space, then the token:
                            // auth_type Bearer with token t1 gives Bearer t1.
                            String authToken = jsonObject0.getString("auth_type") + " " + jsonObject0.getString("token");

                            // clearUser runs before saveUser, and both run before setAuthToken, so
                            // the new user and token are in place by the time the caller's
                            // onSuccess2 runs.
                            PreferenceStore.clearUser(getContext());
                            PreferenceStore.saveUser(getContext(), user);

                            Log.d("AuthToken", "onSuccess");
                            PreferenceStore.setAuthToken(getContext(), authToken);


                            // Sets the shared AppConfig user to the same parsed object that was
                            // just saved, before the caller is notified.
                            AppConfig.getInstance().user = user;

                            // If any field is missing the JSONException is printed and passed
                            // to the caller through onFailure.
                            callback.onSuccess2(message, data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(message, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(String message, String error) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(error, "error");
                        // Request failures pass straight to the caller without touching the stored
                        // user or token.
                        callback.onFailure(message, error);
                    }
                }
        );
    }

    /**
     * Sends a null body with method code 1 and reference B, and passes false where the other calls
     * pass true. Neither success nor failure clears the stored user or token here.
     */
    public void logout(ApiCallback callback) {
        String url = buildUrl("logout");

        sendFormRequest(
                url,
                1,
                "B",
                null,
                buildHeaders(getContext()),
                false,
                new ApiCallback() {
                    @Override
                    public void onSuccess2(String message, String data) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(data, "data");
                        callback.onSuccess2(message, data);
                    }

                    @Override
                    public void onFailure(String message, String error) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(error, "error");
                        callback.onFailure(message, error);
                    }
                }
        );
    }

    /**
     * Picks one of three endpoints, and type takes precedence over identity: type true with
     * identity true still goes to the password reset path. The body holds the contact and, when
     * given, the country calling code.
     */
    public void sendOtp(String address, boolean type, boolean identity, ApiCallback callback, String code) {
        String url;
        String reference;

        if (type) {
            url = buildUrl("password/reset");
            Intrinsics.checkNotNullExpressionValue(url, "url( net.lorvabex.profess\u2026ants.API_FORGOT_PASSWORD)");
            reference = "K";
        } else {
            if (identity) {
                url = buildUrl("doctors/bank-accounts/otp/send");
                Intrinsics.checkNotNullExpressionValue(url, "url( net.lorvabex.profess\u2026API_SEND_IDENTITY_VERIFY)");
                reference = "CI";
            } else {
                url = buildUrl("otp/send");
                Intrinsics.checkNotNullExpressionValue(url, "url( net.lorvabex.profess\u2026ore.AppConstants.API_OTP)");
                reference = "I";
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contact", address);
            // A null code leaves the key out rather than writing a null value; an empty string is
            // still sent.
            if (code != null) {
                jsonObject.put("country_calling_code", code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendFormRequest(
                url,
                1,
                reference,
                jsonObject,
                buildHeaders(getContext()),
                true,
                new ApiCallback() {
                    @Override
                    public void onSuccess2(String message, String data) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(data, "data");
                        callback.onSuccess2(message, data);
                    }

                    @Override
                    public void onFailure(String message, String error) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(error, "error");
                        callback.onFailure(message, error);
                    }
                }
        );
    }

    /**
     * Chooses endpoints as sendOtp does, with type taking precedence. The reset and identity paths
     * use method code 2, while the plain path uses 1.
     */
    public void verifyOtp(String address, String otpCode, boolean type, boolean identity, ApiCallback callback) {
        String url;
        String reference;
        int method;

        if (type) {
            url = buildUrl("password/reset/otp/verify");
            Intrinsics.checkNotNullExpressionValue(url, "url( net.lorvabex.profess\u2026nstants.API_TOKEN_VERIFY)");
            reference = "M";
            method = 2;
        } else {
            if (identity) {
                url = buildUrl("doctors/bank-accounts/otp/verify");
                Intrinsics.checkNotNullExpressionValue(url, "url( net.lorvabex.profess\u2026ants.API_IDENTITY_VERIFY)");
                reference = "CJ";
                method = 2;
            } else {
                url = buildUrl("otp/verify");
                Intrinsics.checkNotNullExpressionValue(url, "url( net.lorvabex.profess\u2026Constants.API_VERIFY_OTP)");
                reference = "J";
                method = 1;
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Only the reset path sends the contact along with the code; the other two send the
            // otp key alone.
            if (type) {
                jsonObject.put("contact", address);
            }

            // The code goes as the text typed, so a leading zero stays.
            String code = otpCode;
            Intrinsics.checkNotNullExpressionValue(code, "code");
            jsonObject.put("otp", code);

            if (identity) {
                String code2 = otpCode;
                Intrinsics.checkNotNullExpressionValue(code2, "code");
                jsonObject.put("otp", code2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendFormRequest(
                url,
                method,
                reference,
                jsonObject,
                buildHeaders(getContext()),
                true,
                new ApiCallback() {
                    @Override
                    public void onSuccess2(String message, String data) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Reset and identity verification hand the caller just the token string
                        // when the response has a token key, so a body {"token":"t1"} reaches the
                        // caller as t1. Without that key the whole body is passed on.
                        if (type || identity) {
                            try {
                                JSONObject jsonObject1 = new JSONObject(data);
                                if (jsonObject1.has("token")) {
                                    callback.onSuccess2(message, jsonObject1.getString("token"));
                                } else {
                                    callback.onSuccess2(message, data);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailure(message, e.toString());
                            }
                        } else {
                            // Plain verification replaces the stored user and AppConfig.user as
                            // login does, but makes no setAuthToken call.
                            try {
                                JSONObject jsonObject1 = new JSONObject(data);

                                Object obj = PreferenceStore.getJsonMapper().fromJson(
                                        jsonObject1.getString("user"),
                                        ModelUser.class
                                );
                                Intrinsics.checkNotNullExpressionValue(
                                        obj,
                                        "gson().fromJson(\n       \u2026                        )"
                                );
                                ModelUser user = (ModelUser) obj;
                                PreferenceStore.clearUser(getContext());
                                PreferenceStore.saveUser(getContext(), user);

                                AppConfig.getInstance().user = user;

                                callback.onSuccess2(message, data);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                                callback.onFailure(message, e2.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message, String error) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(error, "error");
                        callback.onFailure(message, error);
                    }
                }
        );
    }

    /**
     * Sends the new password and token to the same password/reset path that sendOtp uses for type
     * true, but with method code 2 and reference L.
     */
    public void resetPassword(String password, String token, ApiCallback callback) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("password", password);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = buildUrl("password/reset");

        sendFormRequest(
                url,
                2,
                "L",
                jsonObject,
                buildHeaders(getContext()),
                true,
                new ApiCallback() {
                    @Override
                    public void onSuccess2(String message, String data) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(data, "data");
                        callback.onSuccess2(message, data);
                    }

                    @Override
                    public void onFailure(String message, String error) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(error, "error");
                        callback.onFailure(message, error);
                    }
                }
        );
    }
}
