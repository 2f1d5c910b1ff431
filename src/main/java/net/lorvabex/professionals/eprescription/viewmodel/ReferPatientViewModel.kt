/*
 * Holds the refer-patient screen's paging and loading state together with a ReferralRepository
 * built from two Retrofit APIs and the request helper passed in. The APIs come from
 * RetroFitInstance using the application, not from constructor injection. The repository is
 * created once, when the view model is constructed.
 */
package net.lorvabex.professionals.eprescription.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import net.lorvabex.professionals.models.ModelSpecialFeeDoctorsResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorSearchApi
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.SpecialFeeApi
import referral.ReferralRepository

class ReferPatientViewModel(
    @JvmField
    val application: Application,
    helper: NetworkRequestHelper<ModelSpecialFeeDoctorsResponse>
) :
    ViewModel() {

    /**
     * The page counter starts at 1, while the search paging fields below start at 0 until they are
     * set.
     */
    @JvmField
    var currentPage = 1
    @JvmField
    var searchPageIndex :Int= 0
    @JvmField
    var searchPageSize:Int=0
    @JvmField
    var searchTotalPages:Int=0
    @JvmField
    var isLoading:Boolean=false

    /** How many rows the refer screen's doctor list holds (its adapter's count, kept by the screen). */
    @JvmField
    var itemCount: Int = 0
    val doctorSearchApi =
        RetroFitInstance.getInstance(application).create(DoctorSearchApi::class.java)

    val specialFeeApi =
        RetroFitInstance.getInstance(application).create(SpecialFeeApi::class.java)

    /**
     * Property initializers run top to bottom, so both APIs must stay declared above this line.
     * The helper is used only here and is not kept as a field.
     */
    val referralRequester= ReferralRepository(
        doctorSearchApi,
        specialFeeApi,
        helper
    )
}
