package app.viewmodel

import doctorapi.DoctorProfileApi
import net.lorvabex.professionals.ext.model.DoctorDetailsResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper

/**
 * The doctor profile's data source: the profile API and the two request helpers whose live data the
 * screen observes (the profile details, and the favourite toggle).
 */
class ViewModelHolder(
    @JvmField val apiRequests: DoctorProfileApi,
    @JvmField val networkHelper: NetworkRequestHelper<DoctorDetailsResponse>,
    @JvmField val favoriteRequest: NetworkRequestHelper<*>
) {
    /** The profile details request, as the profile screen observes it. */
    val doctorDetailsRequest: NetworkRequestHelper<DoctorDetailsResponse>
        get() = networkHelper
}
