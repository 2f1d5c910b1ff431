package holder

import doctorapi.DoctorProfileApi
import net.lorvabex.professionals.ext.model.DoctorDetailsResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper

/**
 * The doctor profile's data source as the profile view model takes it (see app.viewmodel.ViewModelHolder).
 */
open class ViewModelHolder(
    apiRequests: DoctorProfileApi,
    networkHelper: NetworkRequestHelper<DoctorDetailsResponse>,
    favoriteRequest: NetworkRequestHelper<*>
) : app.viewmodel.ViewModelHolder(apiRequests, networkHelper, favoriteRequest)
