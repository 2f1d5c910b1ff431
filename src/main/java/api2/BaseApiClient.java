/*
 * Sends the app's HTTP calls through Volley and routes each result to an ApiCallback. The
 * loader-capable send methods first replace the loading dialog when asked to. Every send method
 * checks connectivity, and when offline isNetworkAvailable reports onFailure with "No internet
 * connection". Online, it builds a request with one of the listener classes, sets a 60-second
 * first timeout with one retry, and adds the request to the shared queue under a tag. The
 * listeners later call back into extractMessage, extractData, handleError and dismissLoading, so
 * this client and its loadingDialog are shared between a request and its response.
 */
package api2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.core.AppConstants;
import app.core.NetworkUtils;
import app.core.PreferenceStore;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import dialogs.LoadingDialog;
import network.RequestQueueManager;
import net.lorvabex.professionals.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for API clients.
 * Handles request construction, error handling, and headers.
 */
public abstract class BaseApiClient {

    /**
     * Receives each request's outcome: success through onSuccess2, failures through onFailure with
     * a title and a detail string.
     */
    public interface ApiCallback {
        /** A callback overrides this or onSuccess (the name many callers use); each hands on to the other. */
        default void onSuccess2(String toastMessage, String data) {
            onSuccess(toastMessage, data);
        }

        default void onSuccess(String toastMessage, String data) {
            onSuccess2(toastMessage, data);
        }
        /**
         * Called when offline, for HTTP error bodies and for errors with no response; handleError
         * decides which two strings are passed.
         */
        void onFailure(String failureTitle, String failureMessage);
    }

    /**
     * Weak, so holding the client does not keep the context from being collected; after that,
     * getContext returns null.
     */
    public WeakReference<Context> contextRef;
    /**
     * Only the latest dialog is kept: a second request with a loader closes the first dialog
     * before it shows its own.
     */
    public LoadingDialog loadingDialog;

    public BaseApiClient(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * The client's context under the name some request builders pass to buildHeaders, which reads
     * the access token and the other header values from it.
     */
    public final Context getAccessToken() {
        return getContext();
    }

    /**
     * Build full API url
     */
    public final String buildUrl(String endpoint) {
        // Plain concatenation with no separator added, so one of the two parts must carry the
        // slash between them.
        return AppConstants.baseUrl + endpoint;
    }

    /**
     * Send JSON API request
     */
    public final void sendJsonRequest(
            final String url,
            final int method,
            final String tag,
            final JSONObject params,
            final Map<String, String> headers,
            final boolean showLoader,
            final ApiCallback callback
    ) {
        // Only one dialog reference is kept, so any dialog still showing is closed before a new
        // one is made; getContext() must not be null when the loader is requested.
        if (showLoader) {
            dismissLoading();
            loadingDialog = new LoadingDialog(getContext(), false, getContext().getString(R.string.label_loading));
            loadingDialog.show();
        }

        // When offline, isNetworkAvailable has already sent onFailure, so the else branch only
        // closes the loader just shown.
        if (isNetworkAvailable(callback)) {
            // Listener mode 1 selects the JSONObject paths of ApiResponseListener and
            // ApiErrorListener, matching the parsed body this request type delivers.
            HeadersJsonRequest request = new HeadersJsonRequest(
                    method,
                    url,
                    params,
                    new ApiResponseListener(this, callback, 1),
                    new ApiErrorListener(this, callback, 1),
                    headers
            );

            // First timeout 60 000 ms and one retry; with a multiplier of 1.0, Volley raises the
            // retry's timeout to 120 000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    60 * 1000,
                    1,
                    1.0F));

            Log.d("Q#_API_URL", request.getUrl());
            // Logs only the parameter names, not their values; names() is null for an empty
            // object, which valueOf prints as "null".
            Log.d("Q#_API_PARAMS", params == null ? "" : String.valueOf(params.names()));

            RequestQueueManager queueManager = RequestQueueManager.getInstance(getContext());
            // The tag groups requests so they can be cancelled together through the queue's
            // cancelAll(tag).
            request.setTag(tag);
            queueManager.requestQueue.add(request);

        } else {
            Log.d("Q#_API_RES", "No internet connection");

            try {
                dismissLoading();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Send String request
     */
    public final void sendStringRequest(
            final String url,
            final int method,
            final String tag,
            final Map<String, String> headers,
            final boolean showLoading,
            final ApiCallback callback
    ) {
        if (showLoading) {
            dismissLoading();
            loadingDialog = new LoadingDialog(getContext(), false, getContext().getString(R.string.label_loading));
            loadingDialog.show();
        }

        if (isNetworkAvailable(callback)) {
            // Mode 0 listeners read the body as a String and log errors before handling them.
            HeadersStringRequest request = new HeadersStringRequest(method, url, new ApiResponseListener(this, callback, 0), new ApiErrorListener(this, callback, 0), headers);

            request.setRetryPolicy(new DefaultRetryPolicy(
                    60 * 1000,
                    1,
                    1.0F));

            Log.d("Q#_API_URL", request.getUrl());

            RequestQueueManager queueManager = RequestQueueManager.getInstance(getContext());
            request.setTag(tag);
            queueManager.requestQueue.add(request);

        } else {
            // When offline, onFailure was already sent by isNetworkAvailable; here only the loader
            // is closed.
            dismissLoading();
        }
    }

    /**
     * Send request with parameters
     */
    public final void sendFormRequest(
            final String url,
            final String tag,
            final Map params,
            final boolean showLoading,
            final ApiCallback callback
    ) {
        if (showLoading) {
            dismissLoading();
            loadingDialog = new LoadingDialog(getContext(), false, getContext().getString(R.string.label_loading));
            loadingDialog.show();
        }

        if (isNetworkAvailable(callback)) {
            // Success goes to ApiSuccessListener mode 0, which delivers the extractData payload;
            // errors go to ApiDualListener, holding this client and the callback.
            ParamsAndHeadersRequest request = new ParamsAndHeadersRequest(url, new ApiSuccessListener(this, callback, 0), new ApiDualListener(this, callback, 0), params);

            request.setRetryPolicy(new DefaultRetryPolicy(
                    60 * 1000,
                    1,
                    1.0F));

            // Logs the request object's toString, not its parameters.
            Log.d("Q#_API_REQ", request.toString());

            RequestQueueManager queueManager = RequestQueueManager.getInstance(getContext());
            request.setTag(tag);
            queueManager.requestQueue.add(request);

        } else {
            dismissLoading();
        }
    }

    /**
     * Send request with a method and a JSON body (the form AuthApi, PrescriptionApi and
     * ApplicationPresenter call)
     */
    public final void sendFormRequest(
            final String url,
            final int method,
            final String tag,
            final JSONObject params,
            final Map<String, String> headers,
            final boolean showLoading,
            final ApiCallback callback
    ) {
        sendJsonRequest(url, method, tag, params, headers, showLoading, callback);
    }

    /**
     * Send JSON request (the name its callers use for sendJsonRequest)
     */
    public final void sendRequest(
            final String url,
            final int method,
            final String tag,
            final JSONObject params,
            final Map<String, String> headers,
            final boolean showLoading,
            final ApiCallback callback
    ) {
        sendJsonRequest(url, method, tag, params, headers, showLoading, callback);
    }

    /**
     * Send String request (the name its callers use for sendStringRequest)
     */
    public final void sendRequest(
            final String url,
            final int method,
            final String tag,
            final Map<String, String> headers,
            final boolean showLoading,
            final ApiCallback callback
    ) {
        sendStringRequest(url, method, tag, headers, showLoading, callback);
    }

    /**
     * Send request without a loading dialog
     */
    public final void sendSilentRequest(
            final String url,
            final String tag,
            final Map headers,
            final ApiCallback callback
    ) {
        // No loader is created here, but the offline path's dismissLoading can still close a
        // dialog left showing by an earlier request on this client.
        if (isNetworkAvailable(callback)) {
            // Mode 1 on both listeners: success delivers the whole parsed body instead of the
            // extractData choice.
            HeadersRequest request = new HeadersRequest(url, new ApiSuccessListener(this, callback, 1), new ApiDualListener(this, callback, 1), headers);

            request.setRetryPolicy(new DefaultRetryPolicy(
                    60 * 1000,
                    1,
                    1.0F));

            Log.d("Q#_API_URL", request.getUrl());

            RequestQueueManager queueManager = RequestQueueManager.getInstance(getContext());
            request.setTag(tag);
            queueManager.requestQueue.add(request);

        } else {
            dismissLoading();
        }
    }

    /**
     * Build default headers
     */
    @SuppressLint("HardwareIds")
    public final Map<String, String> buildHeaders(Context context) {

        Log.e("Q#_HEADER", "API_DEVICE_ID: "
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

        // A new map on each call, so a caller can add or replace entries without affecting other
        // requests.
        Map<String, String> headers = new HashMap<>();

        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("Authorization", PreferenceStore.getAuthToken(context));
        headers.put("App-Version", "0.1.26");
        headers.put("Ads-Id", PreferenceStore.getAdsId(context));
        headers.put("Device-Brand", Build.MANUFACTURER);
        headers.put("Platform", "Android");
        headers.put("Device-Model", Build.MODEL);
        headers.put("Device-Token", PreferenceStore.getFirebaseKey(context));
        headers.put("OS-Version", Build.VERSION.RELEASE);
        headers.put("Device-ID", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        headers.put("Locale", "en");
        headers.put("Source-Application", "medcare_partners");

        return headers;
    }

    /**
     * Pick the payload for the callback: data_version, data (with meta and links when present)
     * or the whole object.
     */
    public final String extractData(JSONObject obj) throws JSONException {

        // Checks data_version first, then data, then returns the whole object. Example:
        // {"data":[1],"meta":{"page":1},"links":{}} gives
        // {"data":"[1]","meta":"{\"page\":1}","links":"{}"}, because getString turns nested values
        // into their JSON text.
        if (obj.has("data_version")) {
            return obj.getString("data_version");
        }

        if (obj.has("data")) {

            if (obj.has("meta")) {
                JSONObject response = new JSONObject();

                response.put("data", obj.getString("data"));
                response.put("meta", obj.getString("meta"));

                if (obj.has("links")) {
                    response.put("links", obj.getString("links"));
                }

                return response.toString();
            }

            // Without meta, any links are dropped and only the text of data is returned.
            return obj.getString("data");
        }

        return obj.toString();
    }

    /**
     * Returns the server's message when present, otherwise the word "error" or "success", chosen
     * by isError.
     */
    public final String extractMessage(JSONObject obj, boolean isError) throws JSONException {

        if (obj.has("message")) {
            return obj.getString("message");
        }

        if (isError) {
            return "error";
        }

        return "success";
    }
    /**
     * Turns a Volley error into one onFailure call. A JSON error body gives its message (or
     * "error") as the title and the errors field as text (or an empty string). A body that is not
     * JSON gives a fixed title with the raw body as the detail. An error with no response, such as
     * a timeout, gives the same fixed sentence for both.
     */
    public final void handleError(VolleyError error, ApiCallback callback) {

        if (error.networkResponse != null) {

            // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
            String jsonFailure = new String(error.networkResponse.data);

            Log.e("API_RESPONSE_ERROR", jsonFailure);

            try {
                JSONObject obj = new JSONObject(jsonFailure);

                callback.onFailure(
                        extractMessage(obj, true),
                        obj.has("errors") ? obj.getString("errors") : ""
                );

            } catch (JSONException e) {

                e.printStackTrace();

                callback.onFailure(
                        "Unable to parse server response",
                        jsonFailure
                );
            }

        } else {

            callback.onFailure(
                    "We are facing some technical issue right now. Please try again later.",
                    "We are facing some technical issue right now. Please try again later."
            );
        }
    }

    /**
     * Calls onFailure itself when offline, so a caller that gets false has already been told.
     */
    public final boolean isNetworkAvailable(ApiCallback callback){
        if(!NetworkUtils.isConnected(contextRef.get())){
            callback.onFailure("No internet connection","");
            return false;
        }
        return true;
    }

    /**
     * Clears the old reference, then wraps the new context; an existing loadingDialog stays tied
     * to the context it was built with.
     */
    public final void updateContext(Context context) {
        this.contextRef.clear();
        this.contextRef = new WeakReference<>(context);
    }

    public final void setContext(Context context) {
        updateContext(context);
    }

    public final Context getContext(){
        return contextRef.get();
    }

    /**
     * Does nothing when the context has been collected, no dialog was made, or the dialog is
     * already hidden; the field keeps pointing to the dismissed dialog.
     */
    public final void dismissLoading() {
        if (getContext() != null && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
