/*
 * Holds the doctor home screen's reactive state: conflated channels for one-shot ratio and refresh
 * events, a poll interval, and an average-ratio StateFlow. avgRatio follows refreshTrigger. Each
 * key emitted there goes to repository.observe, and flatMapLatest cancels the previous observation
 * when a new key arrives. init emits a starting key, so the first subscriber gets data without an
 * explicit refresh.
 */
package net.lorvabex.professionals.ui.fragments.doctor.home.presentations

import common.ContextHolder as AnalyticsManager
import android.app.Application
import androidx.lifecycle.viewModelScope
import api2.ApplicationViewModel as BaseViewModel
import usecases.RepositoryUseCase as DoctorHomeRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorAvgVideoCallRatioApi
import v2.AvgVideoCallRatioRepository

class DoctorHomeViewModel(
    application: Application,
    val repository: DoctorHomeRepository,
    val analytics: AnalyticsManager
) : BaseViewModel(application) {

    val avgVideoCallRatio =
        AvgVideoCallRatioRepository(
            RetroFitInstance.instance(application).create(DoctorAvgVideoCallRatioApi::class.java),
            application
        )

    // ─── One-shot events ──────────────────────────────
    val ratioChannel = Channel<Float>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each value to only one collector, and the conflated channel replaces an
     * unread value with the newer one.
     */
    val ratioFlow = ratioChannel.receiveAsFlow()

    // Carries events.QueueAction values (typed loosely while that class is off the build).
    val refreshChannel = Channel<Any>(Channel.CONFLATED)
    val refreshFlow = refreshChannel.receiveAsFlow()


    /**
     * Poll interval in milliseconds, starting at 3000; pollFlow exposes it read-only.
     */
    val pollIntervalMs = MutableStateFlow(3000L)
    val pollFlow = pollIntervalMs.asStateFlow()

    /* ---------- TRIGGER ---------- */
    val refreshTrigger = MutableSharedFlow<String>(replay = 1)
    /**
     * Starts as null and starts the upstream on the first subscriber. The upstream keeps running
     * for 5000 ms after the last subscriber leaves, so a short gap does not restart observe.
     */
    val avgRatio = refreshTrigger
        .flatMapLatest { repository.observe(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    init {
        // With replay = 1 and no subscribers yet, tryEmit stores the key in the replay slot, and a
        // later avgRatio subscriber still receives it.
        viewModelScope.launch { refreshTrigger.tryEmit("doctor-home") }
    }

    /**
     * Null means no ratio yet. ratioState is this same mutable instance.
     */
    // Holds the ui.ShareState of the fetched digital card (typed loosely while that class is off
    // the build).
    @JvmField
    val latestRatio = MutableStateFlow<Any?>(null)

    @JvmField
    val ratioState = latestRatio



}
