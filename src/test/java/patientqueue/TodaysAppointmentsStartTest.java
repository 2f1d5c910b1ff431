package patientqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppConfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import entities.AdapterRow;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.models.appointment.ModelBookedAppointment;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/data/seed.json"))).getAsJsonObject();
        JsonObject today = null;
        for (com.google.gson.JsonElement visit : seed.getAsJsonArray("visits")) {
            if (visit.getAsJsonObject().get("id").getAsInt() == 102) today = visit.getAsJsonObject().deepCopy();
        }
        today.addProperty("id", 103);
        today.getAsJsonObject("appointment").addProperty("date_time", LocalDate.now() + " 23:59:00");
        seed.getAsJsonArray("visits").add(today);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        server = StubServer.start(0, file);
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        StartScreen.hostServices(app);
        AppConfig.getInstance().updateEnvironment(app);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.base.url");
        server.stop();
        for (Object[] field : new Object[][] {{MyRoomDatabase.class, "INSTANCE"},
                {ViewModelProvider.AndroidViewModelFactory.class, "sInstance"},
                {net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance.class, "retrofit"}}) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Runs the main looper until done holds (asked once per turn) or 60 s have passed. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = java.lang.management.ManagementFactory.getRuntimeMXBean().getUptime() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("not done within 60 s", java.lang.management.ManagementFactory.getRuntimeMXBean().getUptime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void theQueueListsOnlyTodaysAppointments() throws Exception {
        StartScreen.logIn("01711000001:secret123");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next[0]).setup().get();
        java.util.function.Supplier<PatientQueueFragment> queue =
                () -> (PatientQueueFragment) dashboard.getSupportFragmentManager().findFragmentByTag("X");
        await(() -> queue.get() != null && queue.get().getView() != null
                && queue.get().getBinding().rvAppointmentList.getAdapter().getItemCount() > 0);

        assertEquals(1, queue.get().getBinding().rvAppointmentList.getAdapter().getItemCount());
        assertTrue("the appointment list on screen", queue.get().getBinding().rvAppointmentList.isShown());
        AdapterRow row = queue.get().getAttachments().get(0);
        assertEquals(Integer.valueOf(103), ((ModelBookedAppointment) row.getData()).getId());
    }
}
