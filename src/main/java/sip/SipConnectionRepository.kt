package sip

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse
import patientqueue.AudioConnectionApi

/**
 * The patient queue's audio-call connection: [audioApi] fetches a visit's SIP connection info
 * (visits/{v}/calls/audio/connection) and [requestHelper] posts the reply, which the queue screen
 * observes to sign in to SIP and open the call.
 */
class SipConnectionRepository(
    @JvmField val audioApi: AudioConnectionApi,
    @JvmField val requestHelper: NetworkRequestHelper<ModelAudioConnectionResponse>
) {
    /** [audioApi] under the name the post-consultation call button uses. */
    @JvmField
    val api: AudioConnectionApi = audioApi

    /** [requestHelper] under the name the post-consultation screen uses. */
    val audioConnectionHelper: AudioConnectionHelper
        get() = AudioConnectionHelper()

    inner class AudioConnectionHelper {
        /** The connection info of the latest reply (null while loading or after an error). */
        val response: LiveData<ModelAudioConnectionResponse?>
            get() = requestHelper.liveData.map { it.data }
    }
}
