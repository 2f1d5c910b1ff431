package profile

import doctorapi.DoctorProfileApi
import net.lorvabex.professionals.ext.model.DoctorDetailsResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper

/**
 * The doctor profile's data source as the component builds it (see app.viewmodel.ViewModelHolder).
 */
class ViewModelHolder(
    apiRequests: DoctorProfileApi,
    networkHelper: NetworkRequestHelper<DoctorDetailsResponse>,
    favoriteRequest: NetworkRequestHelper<*>
) : holder.ViewModelHolder(apiRequests, networkHelper, favoriteRequest)
