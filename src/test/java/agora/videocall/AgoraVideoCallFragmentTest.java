/*
 * Drives the video call fragment under Robolectric against the StubServer. A call is created
 * through VisitCallApi, the fragment opens with the returned join details, and taps on its cancel
 * and retry controls are checked through its layouts and its ringing timer. Server replies come
 * asynchronously, so each step spins the main looper with idleUntil until the callback or view
 * state it waits for arrives. A non-null timer field is how the test tells that ringing is
 * running.
 */
package agora.videocall;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.idleUntil;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import agora.AgoraScreenModel;

import app.api.AuthApiTest;
import app.api.VisitCallApi;
import app.core.AppConstants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/**
 * The doctor's video call screen: the call the queue created rings, the doctor cancels it while
 * it is unanswered (the server's call is cancelled and the retry choice shows), then retries,
 * which creates a new call and rings again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgoraVideoCallFragmentTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Port 0 lets the server take a free port, and both the property and AppConstants then
        // point clients at it.
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
        // Drops any VisitCallApi instance cached by an earlier test before this one gets its own.
        VisitCallApi.instance = null;
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    @Test
    public void anUnansweredCallIsCancelledThenRetried() throws Exception {
        FragmentActivity activity = loggedIn(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        // The queue creates the call of visit 101 and opens the screen with its join info.
        AuthApiTest.Result created = new AuthApiTest.Result();
        VisitCallApi.getInstance(activity).createCall("101", null, created);
        // done is set on success or failure, so a null failureTitle confirms the call was created.
        idleUntil(() -> created.done);
        assertNull(created.failureTitle);
        JSONObject call = new JSONObject(created.data);
        // The join details sit under caller_details.JoinInfo; the channel, the token and the call
        // id tie the fragment to the call the server just created.
        JSONObject join = call.getJSONObject("caller_details").getJSONObject("JoinInfo");
        String callId = call.getString("id");
        AgoraScreenModel callData = new AgoraScreenModel(join.getString("channel"), join.getString("token"), "101",
                2, 21, callId, "Karim Uddin", null, "8801811000002", 1, "male", 34, 2, "70", false, null, false);
        AgoraVideoCallFragment fragment = AgoraVideoCallFragment.Companion.newInstance(callData);
        // commitNow attaches the fragment at once, so its binding exists for the checks below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("Karim Uddin", fragment.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.callingLayout.getVisibility());
        assertNotNull("ringing timeout", fragment.timer);

        // The doctor gives up on the ringing call.
        tap(fragment.binding.firstIcon);
        idleUntil(() -> fragment.binding.cancelLayout.getVisibility() == View.VISIBLE);
        assertNull(fragment.timer);
        AuthApiTest.Result again = new AuthApiTest.Result();
        // A second cancel is refused as already done, which shows that the tap reached the server.
        VisitCallApi.getInstance(activity).cancelCall("101", callId, again);
        idleUntil(() -> again.done);
        assertEquals("The call is cancelled.", again.failureTitle);

        // Retry signals the patient again.
        tap(fragment.binding.primaryButton);
        idleUntil(() -> fragment.timer != null);
        assertEquals(View.VISIBLE, fragment.binding.callingLayout.getVisibility());
        // Stops the restarted ringtone and timeout so they do not outlive the test.
        AgoraVideoCallFragment.stopRingtoneAndTimer(fragment);
    }
}
