/*
 * Builds the Retrofit client and runs its calls asynchronously with one automatic retry.
 * createClient puts HeaderInterceptor and a 150-second call timeout on a new OkHttp client, with
 * AppConstants.baseUrl and Gson conversion. enqueue reduces a Gson-parsed body to a single
 * LinkedTreeMap for a success callback, while enqueueNoBody hands the raw response to one
 * callback. Both store their callbacks in the static fields and reset retryCount, but their inner
 * callbacks use the parameters and a per-call attempts counter.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;

import app.core.AppConstants;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.google.gson.internal.LinkedTreeMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkHelper {

    public static SuccessCallback successCallback;

    public static ErrorCallback errorCallback;


    public static ResponseCallback responseCallback;

    /**
     * Each enqueue method resets it to 1. Every call counts its own attempts, and a failure seen
     * at 2 ends retrying.
     */
    public static int retryCount = 1;

    public interface SuccessCallback {
        void onSuccess3(LinkedTreeMap result);
    }

    public interface ErrorCallback {
        void onError(ResponseBody errorBody, String message);
    }

    public interface ResponseCallback {
        void onResult(Response<ResponseBody> response);
    }

    public static void enqueue(Call<Object> call,
            SuccessCallback successCallback2, ErrorCallback errorCallback2) {
        successCallback = successCallback2;
        errorCallback = errorCallback2;
        retryCount = 1;
        call.enqueue(new Callback<Object>() {
            // Counts attempts for this call alone. The clone enqueued on retry reuses this same
            // callback object, so the count carries over to it.
            private int attempts = 1;

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                LinkedTreeMap resultData = null;
                // Gson parses an untyped body into a LinkedTreeMap for a JSON object or an
                // ArrayList for a JSON array. A null body, as on an HTTP error, takes the error
                // branch.
                Object body = response.body();
                if (body instanceof ArrayList) {
                    // An empty array yields no map and so goes to the error callback; a non-empty
                    // one passes on only its first element.
                    if (!((ArrayList) body).isEmpty()) {
                        resultData = (LinkedTreeMap) ((ArrayList) body).get(0);
                    }
                } else {
                    resultData = (LinkedTreeMap) body;
                }
                if (resultData != null) {
                    Log.d("Q#_API_RES", resultData.toString());
                    successCallback2.onSuccess3(resultData);
                } else {
                    Log.e("Q#_API_RES", response.toString());
                    // Passes the raw error body and the HTTP status message from the underlying
                    // OkHttp response.
                    errorCallback2.onError(response.errorBody(), response.raw().message());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // The first failure is retried once with a fresh copy of the call.
                if (attempts < 2) {
                    ++attempts;
                    // A Retrofit call can run only once, so the retry enqueues a clone, which
                    // shares this callback and thus its attempts count.
                    call.clone().enqueue(this);
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append("GMFNetworking onFailure: ");
                    String localizedMessage = t.getLocalizedMessage();
                    builder.append(localizedMessage);
                    Log.e("Q#_API_RES", builder.toString());
                    call.cancel();
                    // After the second failure the success callback receives null, so every
                    // SuccessCallback must handle a null map.
                    successCallback2.onSuccess3((LinkedTreeMap) null);
                }

            }
        });
    }

    public static void enqueueNoBody(Call<ResponseBody> call, ResponseCallback responseCallback31) {
        responseCallback = responseCallback31;
        retryCount = 1;
        call.enqueue(new Callback<ResponseBody>() {
            private int attempts = 1;

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                StringBuilder builder;
                // A response with a body goes to the callback at once. A missing body is logged
                // and still passed on, so onResult must check the body itself.
                if (response != null) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        Log.d("Q#_API_RES", body.toString());
                        responseCallback31.onResult(response);
                        return;
                    }
                }
                builder = new StringBuilder();
                String text = "";
                if (response != null) {
                    text = response.toString();
                }
                builder.append(text);

                Log.e("Q#_API_RES", builder.toString());
                responseCallback31.onResult(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The first failure is retried once with a fresh copy of the call.
                if (attempts < 2) {
                    ++attempts;
                    call.clone().enqueue(this);
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append("GMFNetworking onFailure: ");
                    String msg = t.getLocalizedMessage();
                    builder.append(msg);
                    Log.e("Q#_API_RES", builder.toString());
                    call.cancel();
                    // After the second failure onResult receives null, so callers must check the
                    // response before using it.
                    responseCallback31.onResult((Response<ResponseBody>) null);
                }

            }
        });
    }

    public static Retrofit createClient(Context context) {
        Interceptor interceptor = (Interceptor) (new HeaderInterceptor(context));
        // Each call builds a fresh OkHttpClient, with its own connection pool, and a fresh
        // Retrofit instance.
        OkHttpClient.Builder builder = (new OkHttpClient()).newBuilder();
        builder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // callTimeout bounds the whole call, from connecting through reading the body, at 150
        // seconds. Each retried clone in enqueue gets its own limit.
        builder.callTimeout(150L, unit);
        OkHttpClient client = builder.build();

        Retrofit.Builder retro = new Retrofit.Builder();
        retro.baseUrl(AppConstants.baseUrl);
        GsonConverterFactory factory = GsonConverterFactory.create();
        retro.addConverterFactory(factory);
        retro.client(client);
        Retrofit retrofit = retro.build();

        return retrofit;
    }

    /**
     * The client for multipart uploads (chat attachments): the same Retrofit client, whose
     * 150-second call timeout covers the upload.
     */
    public static Retrofit getClientMultipart(Context context) {
        return createClient(context);
    }
}
