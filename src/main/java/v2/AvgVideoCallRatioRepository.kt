package v2

import android.app.Application
import net.lorvabex.professionals.models.ModelAverageVideoCallRatioResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorAvgVideoCallRatioApi

/**
 * The doctor's average consultation time: the screen runs api's call through helper and observes
 * helper's live data.
 */
class AvgVideoCallRatioRepository(val api: DoctorAvgVideoCallRatioApi, application: Application) {
    val helper = NetworkRequestHelper<ModelAverageVideoCallRatioResponse>(application)
}
