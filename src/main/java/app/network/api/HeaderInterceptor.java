/*
 * Adds the same set of headers to every outgoing OkHttp request. It copies the request, appends
 * auth, app, device and locale headers taken from preferences, Build and secure settings, and
 * forwards the copy. addHeader appends, so any header the request already carries stays and may
 * repeat.
 */
package app.network.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.core.PreferenceStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final Context context;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader returns the same builder, so requestBuild and builder are one object and
        // builder.build() carries every header added below.
        Request.Builder builder = request.newBuilder();
        Request.Builder requestBuild = builder.addHeader("Content-Type", "multipart/form-data");
        requestBuild.addHeader("Accept", "application/json");
        // OkHttp rejects a null header value, so the stored token must be present before any
        // request runs.
        String value = PreferenceStore.getAuthToken(this.context);
        requestBuild.addHeader("Authorization", value);
        requestBuild.addHeader("App-Version", "0.1.26");
        value = Build.MANUFACTURER;
        requestBuild.addHeader("Device-Brand", value).addHeader("Platform", "Android");
        value = PreferenceStore.getAdsId(this.context);
        requestBuild.addHeader("Ads-Id", value).addHeader("Device-Model", Build.MODEL);
        value = PreferenceStore.getFirebaseKey(this.context);
        requestBuild.addHeader("Device-Token", value).addHeader("OS-Version", Build.VERSION.RELEASE);
        Context appContext = this.context;
        value = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
        requestBuild.addHeader("Device-ID", value).addHeader("Locale", "en").addHeader("Source-Application", "example_app");
        return chain.proceed(builder.build());
    }

    public HeaderInterceptor(Context context) {
        super();
        this.context = context;
    }
}
