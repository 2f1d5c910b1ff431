package auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.authentication.AuthenticationApi

/** The set password screen's state: its one request, kept across configuration changes. */
class SetPasswordViewModel(app: Application) : AndroidViewModel(app) {

    @JvmField
    val repository = SetPasswordRepository(RetroFitInstance.getInstance(app).create(AuthenticationApi::class.java), app)
}
