/*
 * An OkHttp interceptor that copies every outgoing request and adds a fixed set of headers: JSON
 * Accept, the held token as Authorization, and the app version, device, ads id, push token and
 * Android ID. The token is a mutable field, so it must be set before calls go out.
 */
package net.lorvabex.professionals.networking.retrofit_latest

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.core.PreferenceStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's request headers (the set BaseApiClient.buildHeaders sends) to every Retrofit call;
 * the Authorization value is the token it was given.
 */
class MyServiceInterceptor(
    val appVersion: String,
    val context: Context
) : Interceptor {
    /**
     * Starts empty, so until a token is assigned the Authorization header is sent with an empty
     * value.
     */
    var authToken: String = ""

    @SuppressLint("HardwareIds")
    override fun intercept(chain: Interceptor.Chain): Response {
        // Preferences are read on each request, so a new ads id or push token applies without
        // rebuilding the client; a null value becomes "" because addHeader takes a non-null
        // String.
        val builder = chain.request().newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("Authorization", authToken)
            .addHeader("App-Version", appVersion)
            .addHeader("Ads-Id", PreferenceStore.getAdsId(context) ?: "")
            .addHeader("Device-Brand", Build.MANUFACTURER)
            .addHeader("Platform", "Android")
            .addHeader("Device-Model", Build.MODEL)
            .addHeader("Device-Token", PreferenceStore.getFirebaseKey(context) ?: "")
            .addHeader("OS-Version", Build.VERSION.RELEASE)
            .addHeader("Device-ID", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            .addHeader("Locale", "en")
            .addHeader("Source-Application", "medcare_partners")
        // The response comes back unchanged.
        return chain.proceed(builder.build())
    }
}
