package patientqueue

import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse
import rb.e_2
import retrofit2.http.Path
import uk.f_2

/**
 * Retrofit service for the audio connection details of one visit, keyed by its visit id.
 */
interface AudioConnectionApi {
    @f_2("visits/{vid}/calls/audio/connection")
    fun fetchAudioConnection(
        @Path("vid") visitId: Int,
    ): e_2<ModelAudioConnectionResponse>
}
