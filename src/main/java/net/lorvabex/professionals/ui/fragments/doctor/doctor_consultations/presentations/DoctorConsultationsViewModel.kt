/*
 * Holds the doctor consultations list state. Each query sent to reloadChannel replaces the
 * previous paged stream from the use case's repository through flatMapLatest. That stream is
 * cached in viewModelScope and shared as a state that starts at null and stops 5 seconds after its
 * last subscriber leaves.
 */
package net.lorvabex.professionals.ui.fragments.doctor.doctor_consultations.presentations

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import api2.ApplicationViewModel
import app.ui.consultations.ConsultationSelection
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import consultationusecases.DoctorConsultationsUseCase

class DoctorConsultationsViewModel(
    application: Application,
    val services: DoctorConsultationsUseCase
) : ApplicationViewModel(application) {
    // Refresh Consultations
    val refreshChannel = Channel<ConsultationSelection>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each value to only one collector, and the conflated channel keeps only
     * the newest value that has not been received yet.
     */
    val refreshFlow = refreshChannel.receiveAsFlow()

    // Reload Consultation
    val reloadChannel = Channel<String?>(Channel.CONFLATED)

    // Emitting Consultation List
    val consultationsFlow = reloadChannel.receiveAsFlow()
        .flatMapLatest { query ->
            services.consultationRepository.getConsultations(query)
                .cachedIn(viewModelScope)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    val _isActiveState = MutableStateFlow(true)
    val isActiveFlow = _isActiveState.asStateFlow()

    val _isRefreshingState = MutableStateFlow(true)
    val isRefreshingFlow = _isRefreshingState.asStateFlow()

    val _isEmptyState = MutableStateFlow(false)
    val isEmptyFlow = _isEmptyState.asStateFlow()

    // The three states as the consultations data binding reads them (Java fields).
    @JvmField val emptyFlow = _isEmptyState
    /**
     * These are the same objects as the underscored states, so writes through them also reach the
     * read-only flows.
     */
    @JvmField val activeFlow = _isActiveState
    @JvmField val refreshingFlow = _isRefreshingState

    init {
        // Triggers the initial load
        viewModelScope.launch {
            // The conflated channel holds this null until consultationsFlow gets a subscriber, and
            // a query sent before then replaces it.
            reloadChannel.trySend(null)
        }
    }
}
