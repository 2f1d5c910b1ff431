package net.lorvabex.professionals.ext.viewmodel

import androidx.lifecycle.ViewModel
import app.common.provider.ServiceHolder

/**
 * Takes a constructor argument, so it must be created through a ViewModelProvider factory.
 */
class DPReviewViewModel(private val reviewRepository: ServiceHolder) : ViewModel() {

}
