package agora.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;
import databinding.RowPatientBinding;
import app.core.PreferenceStore;
import app.audiocall.AudioCallStartTest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import patientqueue.PatientQueueFragment;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * A video visit waits in the queue; the doctor calls the patient, and when the patient's phone
 * rings (the stand-in's App\\Events\\CallStatusUpdated on the queue channel) the call screen
 * shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallStatusStartTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The seed with an audio visit of a new patient waiting in the doctor's queue.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/data/seed.json"))).getAsJsonObject();
        JsonObject visit = null;
        for (JsonElement element : seed.getAsJsonArray("visits")) {
            if (element.getAsJsonObject().get("id").getAsInt() == 101) visit = element.getAsJsonObject();
        }
        visit.add("visiting_call_service", JsonParser.parseString("{\"call_type\": \"video\"}"));
        visit.add("patient", JsonParser.parseString("{\"id\": 2, \"name\": \"Karim Uddin\", \"phone\": \"8801811000002\", \"contact_no\": \"8801811000002\"}"));
        JsonObject queue = new JsonObject();
        queue.addProperty("id", "1");
        queue.addProperty("doctor_id", 1);
        queue.addProperty("enqueued_at", "2024-06-01 10:05:00");
        queue.add("patient", visit.get("patient"));
        queue.add("visit", visit);
        com.google.gson.JsonArray queues = new com.google.gson.JsonArray();
        queues.add(queue);
        seed.add("queues", queues);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        server = StubServer.start(0, file);
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        StartScreen.hostServices(app);
        AppConfig.getInstance().updateEnvironment(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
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
    public void theRingingOfACallFromTheQueueShows() throws Exception {
        StartScreen.logIn("01711000001:secret123");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next[0]).setup().get();
        Supplier<Fragment> shown = () -> dashboard.getSupportFragmentManager().findFragmentById(net.lorvabex.professionals.R.id.fragment_container);
        await(() -> shown.get() instanceof PatientQueueFragment && shown.get().getView() != null
                && ((PatientQueueFragment) shown.get()).getBinding().rvQueueList.getChildCount() > 0);

        // The doctor calls the waiting patient from the queue row.
        RecyclerView rows = ((PatientQueueFragment) shown.get()).getBinding().rvQueueList;
        RowPatientBinding row = RowPatientBinding.bind(rows.getChildAt(0));
        row.llCall.performClick();
        Supplier<androidx.fragment.app.DialogFragment> guideline = () -> (androidx.fragment.app.DialogFragment)
                dashboard.getSupportFragmentManager().findFragmentByTag("CALL_GUIDELINE");
        await(() -> guideline.get() != null && guideline.get().getView() != null);
        guideline.get().requireView().findViewById(net.lorvabex.professionals.R.id.call).performClick();
        // Without a signature the doctor signs first, then calls again.
        AudioCallStartTest.signWhenAsked(dashboard);
        RowPatientBinding.bind(((PatientQueueFragment) shown.get()).getBinding().rvQueueList.getChildAt(0)).llCall.performClick();
        await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("FVCAGORA") instanceof AgoraVideoCallFragment
                && ((AgoraVideoCallFragment) dashboard.getSupportFragmentManager().findFragmentByTag("FVCAGORA")).callData != null);
        AgoraVideoCallFragment call = (AgoraVideoCallFragment) dashboard.getSupportFragmentManager().findFragmentByTag("FVCAGORA");
        // The screen's ringing timeout must not outlive the test.
        try {
            assertEquals(View.GONE, call.binding.messageLayout.getVisibility());

            // The patient's phone rings: the server is told, and the call screen shows it.
            HttpURLConnection ringing = (HttpURLConnection) new URL(server.baseUrl() + "visits/101/calls/"
                    + call.callData.callId + "/ringing").openConnection();
            ringing.setRequestMethod("POST");
            ringing.setRequestProperty("Authorization", PreferenceStore.getAuthToken(app));
            assertEquals(200, ringing.getResponseCode());
            await(() -> call.binding.messageLayout.getVisibility() == View.VISIBLE);

            // The doctor hangs up and cancels: the call screen goes, and the window's next layout pass is fine.
            call.binding.firstIcon.performClick();
            await(() -> call.binding.cancelLayout.getVisibility() == View.VISIBLE);
            call.binding.secondaryButton.performClick();
            await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("EPT") != null && call.binding == null);
            dashboard.getWindow().getDecorView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            AgoraVideoCallFragment.stopRingtoneAndTimer(call);
        }
    }
}
