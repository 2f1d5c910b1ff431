/*
 * Drives an incoming patient call end to end against a local stub server. The stub is asked to
 * start a call for visit 101, and its push payload is handed to the messaging service. The
 * activity that the service starts is opened as a dashboard holding the incoming call fragment.
 * Tapping video accept must then show the Agora video fragment. Acceptance is checked at the
 * server by trying to cancel the call, which the stub refuses because the call was already
 * received.
 */
package app.consultation;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.awaitOrFail;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import agora.videocall.AgoraVideoCallFragment;

import app.api.AuthApiTest;
import app.api.VisitCallApi;
import app.databinding.ReceiveCallBinding;

import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.lorvabex.professionals.service.NotificationMessagingService;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * A patient calls while the doctor's app is open: the push message opens the incoming call
 * screen, and accepting it answers the call at the server and opens the video call.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallStartTest {
    /**
     * Started before each test and stopped after it, so every test gets its own server state.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // serve points the app at this stub and returns the Application that later calls and
        // activities run in.
        app = serve(server);
    }

    @After
    public void tearDown() throws Exception {
        stop(server, true);
    }

    @Test
    public void aPatientsCallInTheForegroundIsAcceptedIntoTheVideoCall() throws Exception {
        // Logs in as the seed doctor, giving the requests that follow a session to run under.
        StartScreen.logIn("01711000001:secret123");
        DashboardActivity dashboard = dashboard(app, true);
        // The dashboard's first screen, tagged "X", must be attached before the push arrives, so
        // the app is really in the foreground.
        awaitOrFail(() -> dashboard.getSupportFragmentManager().findFragmentByTag("X") != null);

        // The patient of visit 101 calls; FCM hands the doctor's push message to the service.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "stub/visits/101/incoming").openConnection();
        // POSTing to the stub's incoming endpoint makes it open a call for visit 101; the
        // response's "data" carries the push payload and the call_id used at the end.
        connection.setRequestMethod("POST");
        JSONObject incoming;
        try (InputStream in = connection.getInputStream()) {
            incoming = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
        // The payload sits under push.data, the same shape FCM delivers as a data message.
        JSONObject push = incoming.getJSONObject("push").getJSONObject("data");
        // RemoteMessage.Builder.setData takes a Map<String, String>, so each JSON value is copied
        // in as a string.
        Map<String, String> data = new HashMap<>();
        for (Iterator<String> keys = push.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, push.getString(key));
        }
        // No FCM runs in the test, so the message is handed straight to the service's
        // onMessageReceived.
        Robolectric.setupService(NotificationMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("doctor").setData(data).build());

        // The app is in the foreground: the dashboard opens on the incoming call screen.
        Intent call = shadowOf(app).getNextStartedActivity();
        // setup() takes the activity through create, start and resume with the service's intent,
        // so the dashboard can act on the call extras.
        DashboardActivity callScreen = Robolectric.buildActivity(DashboardActivity.class, call).setup().get();
        // The test waits for the view as well as the fragment, because the next step reads the
        // fragment's binding to tap the accept button.
        awaitOrFail(() -> callScreen.getSupportFragmentManager().findFragmentByTag("AX") instanceof ReceiveCallFragment
                && callScreen.getSupportFragmentManager().findFragmentByTag("AX").getView() != null);
        ReceiveCallFragment receive = (ReceiveCallFragment) callScreen.getSupportFragmentManager().findFragmentByTag("AX");

        // Accepting answers the call at the server and opens the video call.
        tap(((ReceiveCallBinding) receive.binding).imgVideoCall);
        // "FVCAGORA" is the tag under which the video call fragment is added once the call is
        // accepted.
        awaitOrFail(() -> callScreen.getSupportFragmentManager().findFragmentByTag("FVCAGORA") instanceof AgoraVideoCallFragment);
        AuthApiTest.Result cancel = new AuthApiTest.Result();
        // The call is cancelled after it was accepted, and the server's refusal shows whether the
        // accept reached it.
        VisitCallApi.getInstance(callScreen).cancelCall("101", incoming.getString("call_id"), cancel);
        awaitOrFail(() -> cancel.done);
        // The failure title "The call is received." is the stub's answer for a call that was
        // already answered; a call still ringing would not fail this way.
        assertEquals("The call is received.", cancel.failureTitle);
        // The incoming screen's ringtone, and the video fragment's ringtone and timer, are stopped
        // before teardown stops the server.
        receive.stopRingtone2();
        Fragment video = callScreen.getSupportFragmentManager().findFragmentByTag("FVCAGORA");
        AgoraVideoCallFragment.stopRingtoneAndTimer((AgoraVideoCallFragment) video);
    }
}
