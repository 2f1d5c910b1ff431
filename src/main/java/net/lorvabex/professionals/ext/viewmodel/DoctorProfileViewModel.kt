package net.lorvabex.professionals.ext.viewmodel

import androidx.lifecycle.ViewModel
import holder.ViewModelHolder

/**
 * Takes a constructor argument, so it must be created through a ViewModelProvider factory.
 */
class DoctorProfileViewModel(
    private val profileRepository: ViewModelHolder
) : ViewModel()
