/*
 * Supplies app-wide objects to Hilt: Glide, networking, Room, the DAO repository, the notification
 * manager and two repository bindings. The networking chain runs from the version name and stored
 * auth token into MyServiceInterceptor, then into OkHttpClient, which backs Retrofit, from which
 * ApiInterface is created. Every provider except provideApiInterface is singleton-scoped, so each
 * object is built once per application component.
 */
package net.lorvabex.professionals.ext.di

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.annotation.Keep
import api.ApiInterface
import app.banner.BannerApi2
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import consultation.DoctorConsultationsRepositoryImpl
import app.core.AppConstants
import app.core.PreferenceStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.data.DaoRepository
import domain.DoctorConsultationsRepository
import flow.FlowCallAdapterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import net.lorvabex.professionals.R
import net.lorvabex.professionals.local.room.MyRoomDatabase
import net.lorvabex.professionals.networking.retrofit_latest.MyServiceInterceptor
import retrofit2.Retrofit
import pb.f_2
import retrofit2.converter.gson.GsonConverterFactory
import repository.BannerRepositoryImpl

@Keep
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The request manager is bound to the Application, so it follows the app lifecycle rather than
     * any screen's. Every load gets the defaults from provideRequestOptions.
     */
    @Singleton
    @Provides
    fun provideGlideInstance(
        application: Application,
        requestOptions:RequestOptions
    ):RequestManager{
        return Glide.with(application).setDefaultRequestOptions(requestOptions)
    }
    @Singleton
    @Provides
    fun provideMyServiceInterceptor(
        @ApplicationContext appContext: Context,
        versionName:String
    ):MyServiceInterceptor{
        Log.d("AppModule","provideMyServiceInterceptor")
        val interceptor= MyServiceInterceptor(
            appVersion = versionName,
            context = appContext
        )
        // The token is read from preferences only once, when the singleton is first built. With no
        // stored token, the interceptor keeps whatever authToken its constructor set.
        val token=PreferenceStore.getAuthToken(appContext)
        if (token!=null){
            interceptor.authToken=token
        }
        return interceptor

    }



    @Singleton
    @Provides
    fun provideNetworkInterceptor(
        interceptor: MyServiceInterceptor):    OkHttpClient {
        // Connect and read each time out after one minute. As an application interceptor, it sees
        // each call once, not each redirect or retry.
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.MINUTES
        builder.connectTimeout(1, unit)
        builder.readTimeout(1, unit)
        builder.addInterceptor(interceptor)
        return builder.build()
    }

    @Singleton
    @Provides
    fun provideNetworkRequest(): NetworkRequest {
        // The request matches networks that offer either cellular or Wi-Fi transport.
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
    }


    @Singleton
    @Provides
    fun provideRequestOptions():RequestOptions
    {
        // Images are scaled to fit inside the view without cropping. If a load fails, the primary
        // colour resource is shown instead.
        return RequestOptions()
            .centerInside().error(R.color.colorPrimary)
    }

    @Singleton
    @Provides
    fun provideRetrofitInstance(
        okHttpClient: OkHttpClient
    ): Retrofit {
        val builder = Retrofit.Builder()
        builder.baseUrl(AppConstants.baseUrl)
        builder.client(okHttpClient)
        builder.addConverterFactory(GsonConverterFactory.create())
        // Retrofit asks call adapter factories in the order they were added, so f_2 gets first
        // chance at each return type. FlowCallAdapterFactory handles only the types it declines.
        builder.addCallAdapterFactory(f_2())
        builder.addCallAdapterFactory(FlowCallAdapterFactory())
        return builder.build()
    }


    @Singleton
    @Provides
    fun providesVersionName(application: Application):String{
        // This is an unqualified String binding, so any String injected from this graph resolves
        // to it, including the interceptor's version. If the package lookup fails, the fixed
        // fallback string is used.
        var versionName: String
        try {
            versionName = application.applicationContext.packageManager
                .getPackageInfo(application.applicationContext.packageName, 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
            versionName = "0.0.1"
        }
        return versionName
    }

    @Singleton
    @Provides
    fun provideAddressesHelper(application: Application): DaoRepository {
        return DaoRepository(application)
    }

    /**
     * This provider is unscoped, so each injection asks the singleton Retrofit to create a new
     * ApiInterface proxy.
     */
    @Provides
    fun provideApiInterface(retrofit: Retrofit):ApiInterface{
        return retrofit.create(ApiInterface::class.java)
    }

    /**
     * Exposes the implementation under its interface as one shared instance. Dagger must be able
     * to build BannerRepositoryImpl itself for this to resolve.
     */
    @Provides
    @Singleton
    fun provideBannersRepository(
        bannerRepositoryImpl: BannerRepositoryImpl
    ) : BannerApi2 = bannerRepositoryImpl


    /**
     * Same pattern as the banner binding: one shared DoctorConsultationsRepositoryImpl served
     * wherever the interface is injected.
     */
    @Provides
    @Singleton
    fun provideDoctorConsultationsRepository(
        doctorConsultationsRepositoryImpl: DoctorConsultationsRepositoryImpl
    ) : DoctorConsultationsRepository = doctorConsultationsRepositoryImpl


    @Singleton
    @Provides
    fun provideNotificationManager(application: Application):NotificationManager{
        return application.getSystemService(NotificationManager::class.java)!!
    }

    /**
     * The return type is whatever MyRoomDatabase.getDatabase declares. The singleton scope keeps
     * one instance in this graph.
     */
    @Provides
    @Singleton
    fun provideRoomInstance(
        application: Application
    ) = MyRoomDatabase.getDatabase(application)

}
