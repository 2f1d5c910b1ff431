package repository

import android.app.Application
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.ModelLoginResponse
import net.lorvabex.professionals.models.SimpleAuthModel
import net.lorvabex.professionals.models.SimpleAuthOtpResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.authentication.AuthenticationApi

/**
 * Requests of the login OTP screen; their states reach the screen through each helper's liveData.
 */
class AuthRepositoryHolder(private val api: AuthenticationApi, private val app: Application) {

    /** GET hashing/status: whether the code goes through the hashed callable. */
    val hashRequest = NetworkRequestHelper<BaseModel>(app)

    /** POST authenticate again: a new code for the same number. */
    val otpRequest = NetworkRequestHelper<SimpleAuthOtpResponse>(app)

    /** POST authenticate/otp/verify: the code logs the user in. */
    val loginRequest = NetworkRequestHelper<ModelLoginResponse>(app)

    fun checkHashingStatus(model: SimpleAuthModel) {
        hashRequest.execute(api.checkHashingStatus(model.countryCallingCode ?: "", model.contactNo ?: ""))
    }

    fun resendOtp(model: SimpleAuthModel) {
        otpRequest.execute(api.authenticate(model))
    }

    fun authenticate(model: SimpleAuthModel) {
        loginRequest.execute(api.verifyLoginOtp(model))
    }
}
