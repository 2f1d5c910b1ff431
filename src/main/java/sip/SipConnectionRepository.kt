package sip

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
)
