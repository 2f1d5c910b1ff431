/*
 * Builds the data layer for the booked-appointments screen from the application: a Retrofit
 * service for BookedAppointmentApi from the shared instance, wrapped in a repository that both
 * load methods call. The view model keeps no results itself and leaves them to the repository.
 */
package ui.bookedappointments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import data.BookedAppointmentRepository;

import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import net.lorvabex.professionals.networking.retrofit_latest.api.appointment.BookedAppointmentApi;

public final class BookedAppointmentsViewModel extends AndroidViewModel {

    public final BookedAppointmentRepository repository;
    public BookedAppointmentsViewModel(
            Application application
    ) {
        super(application);

        // create is typed to return Object here, so the cast below is needed.
        Object service = RetroFitInstance.Companion.instance(application).create(BookedAppointmentApi.class);

        BookedAppointmentApi api = (BookedAppointmentApi) service;
        repository = new BookedAppointmentRepository(api, application);
    }

    public final void loadBookedAppointments() {
        repository.loadBookedAppointments();
    }

    /**
     * The appointment row's action: loads the latest prescription of the patient (the id given),
     * which the screen then opens.
     */
    public final void confirmAppointment(int patientId) {
        repository.loadLastPrescription(patientId);
    }
}
