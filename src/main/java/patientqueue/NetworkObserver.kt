package patientqueue

import androidx.lifecycle.Observer
import app.common.DateTimeUtil
import app.util.ToastUtils
import entities.AdapterRow
import net.lorvabex.professionals.models.appointment.ModelBookedAppointmentResponse
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse
import org.linphone.core.TransportType
import resource.ApiResource

/**
 * The queue screen's two request observers. Kind 0: today's booked appointments, listed under the
 * queue (the rows the appointment adapter shows for this screen). Kind 1: a queue call's audio
 * connection, kept on the screen, whose SIP account is then signed in; the registration observer
 * opens the call once registered.
 */
class NetworkObserver(
    private val fragment: PatientQueueFragment,
    private val kind: Int
) : Observer<ApiResource<*>> {

    override fun onChanged(value: ApiResource<*>) {
        when (kind) {
            0 -> showTodaysAppointments(value)
            else -> signInForCall(value)
        }
    }

    private fun showTodaysAppointments(resource: ApiResource<*>) {
        if (resource.status != ApiResource.Status.SUCCESS) return
        val appointments = (resource.data as ModelBookedAppointmentResponse?)?.appointment ?: return
        val rows = fragment.attachments ?: return
        rows.clear()
        // The upcoming list, less the days after today (as CallbackRouter kind 10 filters it).
        val today = DateTimeUtil.getCurrentDate()
        for (appointment in appointments) {
            if (appointment.appointment?.dateTime?.split(" ")?.get(0) != today) continue
            // "pqf" makes the row show the appointment time as on the queue screen.
            appointment.caller = "pqf"
            rows.add(AdapterRow(1, appointment))
        }
        fragment.imageAdapter?.setItems(rows)
        fragment.showAppropriateView()
    }

    private fun signInForCall(resource: ApiResource<*>) {
        when (resource.status) {
            ApiResource.Status.SUCCESS -> {
                val response = resource.data as ModelAudioConnectionResponse?
                fragment.audioConnectionResponse = response
                val info = response?.audioCallInfo?.sipConnectionInfo
                // Sign-in starts only with an extension, a password and a url; anything else ends
                // the attempt with a message.
                if (info != null && !info.extension.isNullOrEmpty() && !info.password.isNullOrEmpty() && !info.url.isNullOrEmpty()) {
                    fragment.sharedQueueModel?.performLogin(
                        info.extension, info.password, ToastUtils.getHostAndPort(info.url), TransportType.Udp
                    )
                    return
                }
                fragment.dismissLoading()
                ToastUtils.showErrorToast(fragment.mContext, "Call failed. Retry again.")
            }

            ApiResource.Status.ERROR,
            ApiResource.Status.LOCAL_ERROR,
            ApiResource.Status.SESSION_EXPIRED -> fragment.dismissLoading()

            else -> {}
        }
    }
}
