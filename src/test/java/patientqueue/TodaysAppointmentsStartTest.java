package patientqueue;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.awaitOrFail;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.seed;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.start;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.databinding.RowBookedAppointmentBinding;

import com.google.gson.JsonObject;

import entities.AdapterRow;

import java.time.LocalDate;

import net.lorvabex.professionals.models.appointment.ModelBookedAppointment;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * The queue screen lists today's booked appointments under the queue: of the doctor's upcoming
 * visits (one booked for today, one in 2099) only today's.
 */
@RunWith(RobolectricTestRunner.class)
public class TodaysAppointmentsStartTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The seed with one more booked visit, for today.
        JsonObject seed = seed();
        JsonObject today = null;
        for (com.google.gson.JsonElement visit : seed.getAsJsonArray("visits")) {
            if (visit.getAsJsonObject().get("id").getAsInt() == 102) today = visit.getAsJsonObject().deepCopy();
        }
        today.addProperty("id", 103);
        today.getAsJsonObject("appointment").addProperty("date_time", LocalDate.now() + " 23:59:00");
        seed.getAsJsonArray("visits").add(today);
        server = start(seed);
        app = serve(server);
    }

    @After
    public void tearDown() throws Exception {
        stop(server, true);
    }

    @Test
    public void theQueueListsOnlyTodaysAppointments() throws Exception {
        StartScreen.logIn("01711000001:secret123");
        DashboardActivity dashboard = dashboard(app, true);
        java.util.function.Supplier<PatientQueueFragment> queue =
                () -> (PatientQueueFragment) dashboard.getSupportFragmentManager().findFragmentByTag("X");
        awaitOrFail(() -> queue.get() != null && queue.get().getView() != null
                && queue.get().getBinding().rvAppointmentList.getAdapter().getItemCount() > 0);

        assertEquals(1, queue.get().getBinding().rvAppointmentList.getAdapter().getItemCount());
        assertTrue("the appointment list on screen", queue.get().getBinding().rvAppointmentList.isShown());
        AdapterRow row = queue.get().getAttachments().get(0);
        assertEquals(Integer.valueOf(103), ((ModelBookedAppointment) row.getData()).getId());
        // The row's header holds the patient's name and is drawn; chat and the last prescription's link show.
        RowBookedAppointmentBinding views = RowBookedAppointmentBinding.bind(
                queue.get().getBinding().rvAppointmentList.getChildAt(0));
        awaitOrFail(() -> views.clTop.getHeight() > 0);
        assertTrue(views.txtPatientName.getParent() == views.clTop && views.imgChat.getWidth() > 0
                && views.llLastPrescription.getHeight() > 0);
    }
}
