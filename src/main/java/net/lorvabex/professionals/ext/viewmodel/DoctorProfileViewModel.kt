package net.lorvabex.professionals.ext.viewmodel

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewModelHolder
import net.lorvabex.professionals.models.BaseModel
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper

/**
 * Takes a constructor argument, so it must be created through a ViewModelProvider factory.
 */
class DoctorProfileViewModel(
    private val profileRepository: ViewModelHolder
) : ViewModel()
{
    /** The profile's data source; the screen observes its request helpers. */
    val repository: ViewModelHolder
        get() = profileRepository

    /** Loads one doctor's profile; the result arrives on repository.doctorDetailsRequest. */
    fun loadDoctorDetails(doctorId: String) {
        profileRepository.networkHelper.execute(profileRepository.apiRequests.getDoctorProfile(doctorId))
    }

    /** Adds the doctor to the user's favourites or takes it off; the answer arrives on repository.favoriteRequest. */
    @Suppress("UNCHECKED_CAST")
    fun toggleFavorite(doctorId: String) {
        (profileRepository.favoriteRequest as NetworkRequestHelper<BaseModel>)
            .execute(profileRepository.apiRequests.toggleFavoriteDoctor(doctorId))
    }
}
