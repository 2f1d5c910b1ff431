package app.network.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.core.PreferenceStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Adds the same fixed set of headers to every request sent through the client.
 */
public final class HeaderInterceptor implements Interceptor {
    public final Context context;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The chain is cast to OkHttp's concrete chain class; any other Chain implementation
        // throws here.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.f;
        Request.Builder builder = new Request.Builder(request);
        Request.Builder requestBuild = builder.a("Content-Type", "multipart/form-data");
        requestBuild.a("Accept", "application/json");
        // Auth token, ad id and device token are read from stored preferences on every request, so
        // changes take effect without rebuilding the client.
        String value = PreferenceStore.getAuthToken(this.context);
        requestBuild.a("Authorization", value);
        requestBuild.a("App-Version", "0.1.26");
        value = Build.MANUFACTURER;
        requestBuild.a("Device-Brand", value).a("Platform", "Android");
        value = PreferenceStore.getAdsId(this.context);
        requestBuild.a("Ads-Id", value).a("Device-Model", Build.MODEL);
        value = PreferenceStore.getFirebaseKey(this.context);
        requestBuild.a("Device-Token", value).a("OS-Version", Build.VERSION.RELEASE);
        Context appContext = this.context;
        // The Android ID is read from secure settings each time a request is sent.
        value = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
        requestBuild.a("Device-ID", value).a("Locale", "en").a("Source-Application", "example_app");
        // The rebuilt request, not the original, is what continues down the chain.
        return realChain.proceed(builder.build());
    }

    public HeaderInterceptor(Context context) {
        super();
        this.context = context;
    }
}
