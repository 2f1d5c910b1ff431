/*
 * Orders booked appointments by the date that their appointment's date text parses to, earliest
 * first. Each argument is cast to ModelBookedAppointment, and its date text is parsed by the
 * fragment's parseDateTime, so the parsing rules live in the fragment.
 */
package ui.bookedappointments;

import java.util.Comparator;
import java.util.Date;

import net.lorvabex.professionals.models.appointment.ModelBookedAppointment;

import kotlin.comparisons.ComparisonsKt;

import app.models.AppointmentWrapper;

public final class AppointmentDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object modelBookedAppointment2, Object modelBookedAppointment1) {

        AppointmentWrapper appointment = ((ModelBookedAppointment)modelBookedAppointment2).getAppointment();
        String modelBookedAppointment22;
        if (appointment != null) {
            modelBookedAppointment22 = appointment.getDateTime();
        } else {
            modelBookedAppointment22 = null;
        }
        Date modelBookedAppointment1PareTime2 = null;
        if (modelBookedAppointment22 != null) {
            modelBookedAppointment1PareTime2 = this.fragment.parseDateTime(modelBookedAppointment22);
        }

        AppointmentWrapper appointment2 = ((ModelBookedAppointment) modelBookedAppointment1).getAppointment();
        String modelBookedAppointment12;
        if (appointment2 != null) {
            modelBookedAppointment12 = appointment2.getDateTime();
        } else {
            modelBookedAppointment12 = null;
        }
        Date modelBookedAppointment2PareTime1 = null;
        if (modelBookedAppointment12 != null) {
            modelBookedAppointment2PareTime1 = this.fragment.parseDateTime(modelBookedAppointment12);
        }
        // A missing appointment, missing date text or null parse result counts as null, and
        // compareValues sorts null before any date, so such entries come first; for dates of 3 and
        // 5 May the result is negative, which puts the first argument ahead.
        return ComparisonsKt.compareValues(modelBookedAppointment1PareTime2, modelBookedAppointment2PareTime1);
    }

    public AppointmentDateComparator(BookedAppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    public final BookedAppointmentsFragment fragment;
}
