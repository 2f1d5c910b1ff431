/*
 * Drives the patient queue's banner carousel from its events. A finished load stops the carousel,
 * and loading or a click starts it. A click also logs a banner analytics event. When the banner's
 * button has an action key, the click resolves that action on the view model's scope and sends it
 * to the queue events.
 */
package patientqueue

import androidx.lifecycle.viewModelScope
import app.adapters.BannerEventListener
import events.BannerEvent
import kotlinx.coroutines.launch
import net.lorvabex.professionals.models.ModelBanner
import app.common.AnalyticsLogger as Tracker

class BannerPageListener(private val fragment: PatientQueueFragment) : BannerEventListener {
    override fun onEvent(vm: Any?, state: BannerEvent) {
        when (state) {
            BannerEvent.DataLoaded -> {
                fragment.binding.banner.stop()
            }
            BannerEvent.Clicked -> {
                fragment.binding.banner.start()
                val banner = vm as ModelBanner
                Tracker.logEvent(
                    fragment.mContext, arrayListOf("action_doctor_patient_queue", "event_banner"),
                    arrayListOf("Banner_Click", null),
                    arrayListOf(banner.id.toString(), banner.id.toString())
                )
                // resolveAction runs with dispatcherScope as its receiver. trySend does not
                // suspend: if the channel cannot take the action, the action is dropped and no
                // error is raised.
                fragment.viewModel.viewModelScope.launch {
                    if(!banner.button?.actionKey.isNullOrEmpty()) {
                        val action = with(fragment.viewModel.dispatcherScope) {
                            banner.resolveAction()
                        }
                        fragment.viewModel.queueEvents.trySend(action)
                    }
                }
            }
            BannerEvent.DataLoading -> {
                fragment.binding.banner.start()
            }
            else -> {}
        }
    }
}
