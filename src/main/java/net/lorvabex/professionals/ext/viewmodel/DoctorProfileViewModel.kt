package net.lorvabex.professionals.ext.viewmodel

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewModelHolder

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
}
