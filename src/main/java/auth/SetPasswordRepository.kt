package auth

import android.app.Application
import net.lorvabex.professionals.models.SimpleAuthOtpResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.authentication.AuthenticationApi

/**
 * The new password request (POST users/password with the forgot-password token): the set password
 * screen's submit runs `requestHandler.execute(api.setPassword(model))`, and its state reaches the
 * screen through requestHandler's liveData.
 */
class SetPasswordRepository(@JvmField val api: AuthenticationApi, app: Application) {

    @JvmField
    val requestHandler = NetworkRequestHelper<SimpleAuthOtpResponse>(app)
}
