package patientqueue;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.awaitOrFail;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.seed;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.start;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipe;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import stub.start.StartScreen;

import ui.bookedappointments.BookedAppointmentsFragment;

/**
 * The queue screen lists today's booked appointments under the queue: of the doctor's upcoming
 * visits (one booked for today, five in 2099) only today's; its upcoming appointments list them all.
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
        // And four more booked in 2099 by the patient of visit 101, who has no prescription yet, so that the upcoming
        // list runs past the window; the doctor also takes booked (scheduled) visits, so that the queue offers them.
        seed.getAsJsonArray("users").get(0).getAsJsonObject().add("visiting_methods",
                com.google.gson.JsonParser.parseString("[\"instant-virtual\", \"scheduled-virtual\"]"));
        for (int id = 104; id < 108; id++) {
            JsonObject later = today.deepCopy();
            later.addProperty("id", id);
            later.addProperty("patient_id", 2);
            later.addProperty("name", "Karim Uddin");
            later.getAsJsonObject("appointment").addProperty("date_time", "2099-02-0" + (id - 100) + " 10:00:00");
            seed.getAsJsonArray("visits").add(later);
        }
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

        // The upcoming appointments fill the room below the search field and scroll: swiped to its end, the last
        // row's "Last prescription" asks for the patient's last prescription, of which there is none.
        swipeTo(queue.get().getBinding().btUpcomingAppointment);
        tap(queue.get().getBinding().btUpcomingAppointment);
        java.util.function.Supplier<BookedAppointmentsFragment> booked = () ->
                (BookedAppointmentsFragment) dashboard.getSupportFragmentManager().findFragmentByTag("FBA");
        awaitOrFail(() -> booked.get() != null && booked.get().getView() != null
                && booked.get().binding.rvAppointments.getChildCount() > 0);
        RecyclerView list = booked.get().binding.rvAppointments;
        int last = list.getAdapter().getItemCount() - 1;
        for (int i = 0; i < 10 && list.findViewHolderForAdapterPosition(last) == null; i++) swipe(list, 1);
        View link = RowBookedAppointmentBinding.bind(list.findViewHolderForAdapterPosition(last).itemView).llLastPrescription;
        swipeTo(link);
        tap(link);
        awaitOrFail(() -> "No prescription available".equals(ShadowToast.getTextOfLatestToast()));
    }
}
