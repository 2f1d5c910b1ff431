/*
 * Takes a simple login verification. The constructor builds the authentication API from the app's
 * Retrofit instance and wraps it in a repository. submitVerification hands each model to that
 * repository's authenticate.
 */
package net.lorvabex.professionals.ui.fragments.login.simple_login_verification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.functions.ImageLoader
import kotlinx.coroutines.Job
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.SimpleAuthModel
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.authentication.AuthenticationApi
import repository.AuthRepositoryHolder

class AuthVerificationViewModel : AndroidViewModel {

    val authRepository: AuthRepositoryHolder
    @JvmField
    val tag = "AuthVerificationViewModel"
    var pendingJob: Job = Job()

    @JvmField
    val resultLiveData: MutableLiveData<BaseModel> = MutableLiveData()

    /** The application, as a field for the Java callbacks. */
    @JvmField
    val application: Application = getApplication()

    /** The callable functions (sendAuthenticationOTPToPhoneNumber) a hashed login's OTP is asked through. */
    val functions: ImageLoader? = ImageLoader()

    /**
     * authRepository has no initializer, so it must be assigned in this constructor. The API and
     * repository are built once per view model.
     */
    constructor(application: Application):super(application){

        val retrofitInstance =
            RetroFitInstance.getInstance(application)
        val simpleAuthApi = retrofitInstance.create(AuthenticationApi::class.java)
        authRepository = AuthRepositoryHolder(simpleAuthApi, application)

    }

    fun submitVerification(model: SimpleAuthModel) {

        // Nothing is returned; how the outcome is reported is left to the repository.
        authRepository.authenticate(model)

    }
}
