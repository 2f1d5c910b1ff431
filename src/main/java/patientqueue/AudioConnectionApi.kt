package patientqueue

import net.lorvabex.professionals.ui.fragments.doctor.patient_queue.model.ModelAudioConnectionResponse
import io.reactivex.Observable
import retrofit2.http.Path
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service for the audio connection details of one visit, keyed by its visit id.
 */
interface AudioConnectionApi {
    @GET("visits/{vid}/calls/audio/connection")
    fun fetchAudioConnection(
        @Path("vid") visitId: Int,
    ): Observable<ModelAudioConnectionResponse>

    /** Asks for a new audio connection of the visit (calling the patient again); answers its details. */
    @POST("visits/{vid}/calls/audio/connection")
    fun initiateAudioCall(
        @Path("vid") visitId: Int,
    ): Observable<ModelAudioConnectionResponse>
}
