package earnings

import android.app.Application
import androidx.lifecycle.LiveData
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorEarningsApi
import resource.ApiResource
import retrofit2.Call

/**
 * The doctor's earnings: api gives the monthly summary and the per-date earnings calls, and
 * responseHandler runs one such call and hands back its state as live data.
 */
class EarningsRepository(val api: DoctorEarningsApi, app: Application) {
    val responseHandler = ResponseHandler(app)

    class ResponseHandler(private val app: Application) {
        /** Each call gets its own helper, so a new request never overwrites an older screen's data. */
        fun <T> handle(call: Call<T>): LiveData<ApiResource<T>> {
            val helper = NetworkRequestHelper<T>(app)
            helper.execute(call)
            return helper.liveData
        }
    }
}
