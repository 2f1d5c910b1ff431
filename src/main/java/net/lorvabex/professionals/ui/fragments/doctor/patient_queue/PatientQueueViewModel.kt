/*
 * Exposes a patient-queue state, a one-slot action channel and a poll-interval value to the UI. At
 * construction one fixed channel name is emitted into a replay-1 shared flow. queueState follows
 * that name through flatMapLatest into sessionManager.subscribe and holds the result as a
 * StateFlow that is null until the first value arrives.
 */
package net.lorvabex.professionals.ui.fragments.doctor.patient_queue

import android.app.Application
import androidx.lifecycle.viewModelScope
import api2.ApplicationViewModel
import sip.SipConnectionRepository as Repository
import common.ContextHolder as DispatcherScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import events.QueueAction
import usecases.RepositoryUseCase as SessionManager

class PatientQueueViewModel constructor(
    @JvmField val repository: Repository,
    application: Application,
    private val sessionManager: SessionManager,
    val dispatcherScope: DispatcherScope
) : ApplicationViewModel(application) {

    /**
     * CONFLATED keeps only the newest unreceived action, so an action sent before the previous one
     * is read replaces it.
     */
    val queueEvents = Channel<QueueAction>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each action to just one collector, so several collectors split the
     * actions between them.
     */
    val queueEventFlow = queueEvents.receiveAsFlow()
    private val pollTicker = MutableStateFlow(3000L)
    val pollFlow = pollTicker.asStateFlow()
    /**
     * With replay = 1 and no subscribers, tryEmit stores the name in the replay cache, so a later
     * collector of queueState still receives it.
     */
    private val analytics = MutableSharedFlow<String>(replay = 1)

    // Switches to the flow of the most recently emitted channel name.
    val queueState = analytics.flatMapLatest {
        // Upstream stops 5000 ms after the last collector leaves and restarts on the next
        // collection, subscribing again with the replayed name.
        sessionManager.subscribe(it)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        viewModelScope.launch {
            analytics.tryEmit("doctor-patient-queue")
        }
    }
}
