package data

import android.app.Application
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.api.appointment.BookedAppointmentApi
import net.lorvabex.professionals.models.appointment.ModelBookedAppointmentResponse
import app.prescriptions.LastPrescriptionModel

/**
 * The booked-appointment requests of one screen, each with the helper that posts its state: the
 * doctor's upcoming appointments (the queue's list and the booked appointments screen) and the
 * latest prescription of one patient.
 */
class BookedAppointmentRepository(@JvmField val api: BookedAppointmentApi, application: Application) {
    @JvmField
    val requestHelper = NetworkRequestHelper<ModelBookedAppointmentResponse>(application)
    val bookedAppointmentsHelper = NetworkRequestHelper<ModelBookedAppointmentResponse>(application)
    val appointmentActionHelper = NetworkRequestHelper<LastPrescriptionModel>(application)

    fun loadBookedAppointments() {
        bookedAppointmentsHelper.execute(api.getUpcomingAppointments())
    }

    fun loadLastPrescription(patientId: Int) {
        appointmentActionHelper.execute(api.getLastVisitPrescription(patientId))
    }
}
