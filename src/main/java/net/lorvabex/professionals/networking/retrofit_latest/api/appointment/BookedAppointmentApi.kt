package net.lorvabex.professionals.networking.retrofit_latest.api.appointment

import app.prescriptions.LastPrescriptionModel
import net.lorvabex.professionals.models.appointment.ModelBookedAppointmentResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface BookedAppointmentApi {
    /**
     * Takes no parameters; the server decides which visits count as upcoming.
     */
    @GET("doctors/visits/upcoming")
    fun getUpcomingAppointments() : Call<ModelBookedAppointmentResponse>

    /**
     * The appointments the patient queue lists under the queue: the upcoming visits (a default
     * method, so Retrofit calls it as it is and sends the upcoming request).
     */
    fun getTodaysAppointments(): Call<ModelBookedAppointmentResponse> = getUpcomingAppointments()

    /**
     * pid fills the path segment, so the latest prescription is fetched for that one patient.
     */
    @GET("doctors/patients/{pid}/prescriptions/latest")
    fun getLastVisitPrescription(@Path("pid") pid : Int) : Call<LastPrescriptionModel>
}
