package referral

import net.lorvabex.professionals.models.ModelSpecialFeeDoctorsResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorSearchApi
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.SpecialFeeApi
import retrofit2.Call

/**
 * Referral data: the doctor search used by the paged list, and the special fees of a speciality,
 * whose replies arrive through specialFees.
 */
class ReferralRepository(
    val doctorSearchApi: DoctorSearchApi,
    val specialFeeApi: SpecialFeeApi,
    val specialFees: NetworkRequestHelper<ModelSpecialFeeDoctorsResponse>
) {
    fun getSpecialFees(specialityId: Int?): Call<ModelSpecialFeeDoctorsResponse> =
        specialFeeApi.getSpecialFeeDoctors(specialityId)
}
