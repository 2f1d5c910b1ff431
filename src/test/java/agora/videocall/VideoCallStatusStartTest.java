package agora.videocall;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.awaitOrFail;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.seed;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import app.core.PreferenceStore;
import app.audiocall.AudioCallStartTest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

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
        JsonObject seed = seed();
        JsonObject visit = null;
        for (JsonElement element : seed.getAsJsonArray("visits")) {
            if (element.getAsJsonObject().get("id").getAsInt() == 101) visit = element.getAsJsonObject();
        }
        visit.add("visiting_call_service", JsonParser.parseString("{\"call_type\": \"video\"}"));
        visit.add("patient", JsonParser.parseString("{\"id\": 2, \"name\": \"Karim Uddin\", \"phone\": \"8801811000002\", \"contact_no\": \"8801811000002\"}"));
        server = AudioCallStartTest.queued(seed, visit);
        app = serve(server);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @After
    public void tearDown() throws Exception {
        stop(server, true);
    }

    /** The call screen the queue's call opened, once it holds its call. */
    private static AgoraVideoCallFragment callScreen(DashboardActivity dashboard) throws InterruptedException {
        awaitOrFail(() -> dashboard.getSupportFragmentManager().findFragmentByTag("FVCAGORA") instanceof AgoraVideoCallFragment
                && ((AgoraVideoCallFragment) dashboard.getSupportFragmentManager().findFragmentByTag("FVCAGORA")).callData != null);
        return (AgoraVideoCallFragment) dashboard.getSupportFragmentManager().findFragmentByTag("FVCAGORA");
    }

    /** The patient's phone rings: its app tells the server, as the stand-in's ringing route takes it. */
    private void ring(AgoraVideoCallFragment call) throws Exception {
        HttpURLConnection ringing = (HttpURLConnection) new URL(server.baseUrl() + "visits/101/calls/"
                + call.callData.callId + "/ringing").openConnection();
        ringing.setRequestMethod("POST");
        ringing.setRequestProperty("Authorization", PreferenceStore.getAuthToken(app));
        assertEquals(200, ringing.getResponseCode());
    }

    /** The patient answers: the engine tells of their join, and the ringing message goes with the calling panel. */
    @Test
    public void theRingingGoesOnceThePatientJoins() throws Exception {
        AgoraVideoCallFragment call = callScreen(AudioCallStartTest.callFromQueue(app));
        try {
            ring(call);
            awaitOrFail(() -> call.binding.messageText.isShown());
            // The stand-in engine has no far end: its event handler hears the patient's join as the SDK tells it.
            java.lang.reflect.Field handler = AgoraVideoCallFragment.class.getDeclaredField("eventHandler");
            handler.setAccessible(true);
            ((io.agora.rtc2.IRtcEngineEventHandler) handler.get(call)).onUserJoined(7, 0);
            awaitOrFail(() -> call.binding.callingLayout.getVisibility() == View.GONE);
            assertFalse("Ringing… over the call", call.binding.messageText.isShown());
        } finally {
            AgoraVideoCallFragment.stopRingtoneAndTimer(call);
        }
    }

    /** The patient's phone marks the call missed; the doctor's cancel is then refused and the screen goes with its engine. */
    @Test
    public void aCallWhoseCancelIsRefusedReleasesItsEngine() throws Exception {
        DashboardActivity dashboard = AudioCallStartTest.callFromQueue(app);
        AgoraVideoCallFragment call = callScreen(dashboard);
        try {
            HttpURLConnection missed = (HttpURLConnection) new URL(server.baseUrl() + "visits/101/calls/"
                    + call.callData.callId + "/missed").openConnection();
            missed.setRequestMethod("POST");
            missed.setRequestProperty("Authorization", PreferenceStore.getAuthToken(app));
            assertEquals(200, missed.getResponseCode());
            tap(call.binding.firstIcon);
            awaitOrFail(() -> !call.isAdded());
            assertNull("the engine of the call that went", call.agoraManager.rtcEngine);
        } finally {
            AgoraVideoCallFragment.stopRingtoneAndTimer(call);
        }
    }

    @Test
    public void theRingingOfACallFromTheQueueShows() throws Exception {
        DashboardActivity dashboard = AudioCallStartTest.callFromQueue(app);
        AgoraVideoCallFragment call = callScreen(dashboard);
        // The screen's ringing timeout must not outlive the test.
        try {
            assertEquals(View.GONE, call.binding.messageLayout.getVisibility());

            // The patient's phone rings: the server is told, and the call screen shows it.
            ring(call);
            awaitOrFail(() -> call.binding.messageLayout.getVisibility() == View.VISIBLE);
            assertTrue(call.binding.messageText.isShown());

            // The doctor hangs up and cancels: the call screen goes, and the window's next layout pass is fine.
            tap(call.binding.firstIcon);
            awaitOrFail(() -> call.binding.cancelLayout.getVisibility() == View.VISIBLE);
            tap(call.binding.secondaryButton);
            awaitOrFail(() -> dashboard.getSupportFragmentManager().findFragmentByTag("EPT") != null && call.binding == null);
            dashboard.getWindow().getDecorView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            AgoraVideoCallFragment.stopRingtoneAndTimer(call);
        }
    }
}
