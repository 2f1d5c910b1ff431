package net.lorvabex.professionals.networking.retrofit_latest

import android.content.Context
import android.content.pm.PackageManager
import app.core.AppConstants
import app.core.PreferenceStore
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import pb.f_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shared Retrofit for the screens that do not get theirs injected: AppConstants.baseUrl, the
 * app's headers through MyServiceInterceptor, Gson bodies, RxJava return types. It keeps the token saved when it was
 * built, so storing or clearing a token (PreferenceStore.setAuthToken, clearAuthenticationToken) calls clearInstance.
 */
class RetroFitInstance {
    companion object {
        @Volatile
        private var retrofit: Retrofit? = null

        @JvmStatic
        fun getInstance(context: Context): Retrofit {
            retrofit?.let { return it }
            synchronized(RetroFitInstance::class.java) {
                retrofit?.let { return it }
                val appContext = context.applicationContext
                val versionName = try {
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: "0.0.1"
                } catch (e: PackageManager.NameNotFoundException) {
                    "0.0.1"
                }
                val interceptor = MyServiceInterceptor(versionName, appContext)
                PreferenceStore.getAuthToken(appContext)?.let { interceptor.authToken = it }
                val client = OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(interceptor)
                    .build()
                val built = Retrofit.Builder()
                    .baseUrl(AppConstants.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(f_2())
                    .build()
                retrofit = built
                return built
            }
        }

        @JvmStatic
        fun instance(context: Context): Retrofit = getInstance(context)

        @JvmStatic
        fun clearInstance() {
            retrofit = null
        }
    }
}
