package data

import android.app.Application
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.SimpleAuthModel
import net.lorvabex.professionals.models.SimpleAuthOtpResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.authentication.AuthenticationApi

/**
 * Phone login requests of the authentication screen; their states reach the screen through each
 * helper's liveData.
 */
class AuthRepository(private val api: AuthenticationApi, private val app: Application) {

    val loginRequest = NetworkRequestHelper<BaseModel>(app)

    val otpRequest = NetworkRequestHelper<SimpleAuthOtpResponse>(app)

    /**
     * Asks the server to send a login OTP to the number (POST authenticate) and returns the model
     * it sent, which the verification step sends back with the code.
     */
    fun requestOtp(countryCode: String, phone: String): SimpleAuthModel {
        val authModel = SimpleAuthModel(countryCode, phone, null)
        otpRequest.execute(api.authenticate(authModel))
        return authModel
    }
}
