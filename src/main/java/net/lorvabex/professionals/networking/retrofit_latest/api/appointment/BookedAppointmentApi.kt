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
     * pid fills the path segment, so the latest prescription is fetched for that one patient.
     */
    @GET("doctors/patients/{pid}/prescriptions/latest")
    fun getLastVisitPrescription(@Path("pid") pid : Int) : Call<LastPrescriptionModel>
}
