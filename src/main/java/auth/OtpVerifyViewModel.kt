package auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import net.lorvabex.professionals.models.OtpVerifyModel
import net.lorvabex.professionals.models.SimpleAuthOtpResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.authentication.AuthenticationApi

/**
 * The forgot-password OTP step's requests; their states reach the screen through each helper's
 * liveData.
 */
class OtpVerifyViewModel(app: Application) : AndroidViewModel(app) {

    private val api = RetroFitInstance.getInstance(app).create(AuthenticationApi::class.java)

    /** POST password/reset: a code is sent to the number (data.OTP echoes it). */
    val otpRequest = NetworkRequestHelper<SimpleAuthOtpResponse>(app)

    /** POST users/password/otp/verify: a right code gives the token the new password is set with. */
    val verifyRequest = NetworkRequestHelper<SimpleAuthOtpResponse>(app)

    fun requestOtp(contact: String) {
        otpRequest.execute(api.sendPasswordOtp(OtpVerifyModel(contact, null)))
    }

    fun verifyOtp(contact: String, otp: String) {
        verifyRequest.execute(api.verifyPasswordOtp(OtpVerifyModel(contact, otp)))
    }
}
