package app.login.recovery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.functions.ImageLoader
import database.DatabaseProvider
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.models.fields.Country
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.authentication.AuthenticationApi

/**
 * The forgot-password screen's state: first the hashing status of the number (which way the reset
 * code is sent), then the answer of the reset code request, which moves the screen on.
 */
class ForgotPasswordViewModel(app: Application) : AndroidViewModel(app) {

    @JvmField
    val tag = "ForgotPasswordViewModel"

    /** The application, as a field for the Java callbacks. */
    @JvmField
    val application: Application = app

    val repository = Repository(RetroFitInstance.getInstance(app).create(AuthenticationApi::class.java), app)

    /** The answer to the reset code request. */
    val response = MutableLiveData<BaseModel>()

    /** The same answer when the code was sent through the hashed callable. */
    @JvmField
    val otpResponse = response

    /** The same answer when the hashed callable refused to send the code. */
    @JvmField
    val responseLiveData = response

    /** The callable functions (sendResetPasswordOTPToPhoneNumber) the hashed reset code is asked through. */
    @JvmField
    val functions: ImageLoader? = ImageLoader()

    /** The countries the cached fields list, for the country code picker. */
    fun getCountries(): List<Country> {
        // Constructing the provider opens the database it publishes.
        DatabaseProvider(getApplication())
        return DatabaseProvider.database!!.reportDao().getAllCountries()
    }

    class Repository(private val api: AuthenticationApi, app: Application) {

        /** GET hashing/status for the number; its state reaches the screen through liveData. */
        val requestHelper = NetworkRequestHelper<BaseModel>(app)

        fun checkHashingStatus(countryCode: String, phone: String) {
            requestHelper.execute(api.checkHashingStatus(countryCode, phone))
        }
    }
}
