package net.lorvabex.professionals.service;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.idleUntil;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.api.AuthApiTest;
import app.api.VisitCallApi;
import app.core.AppConstants;

import com.google.firebase.messaging.RemoteMessage;

import gi.IncomingCallReceiver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/**
 * A patient's call reaches the doctor's phone as the push message the stand-in sends: the app in the
 * background rings (the call notification and IncomingCallService) and tells the server the call
 * is ringing; the "missed" message that follows stops the ringing and removes the notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationMessagingServiceTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
        VisitCallApi.instance = null;
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    private static Map<String, String> asData(JSONObject push) throws Exception {
        JSONObject data = push.getJSONObject("data");
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, data.getString(key));
        }
        return map;
    }

    private String http(String method, String path, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Accept", "application/json");
        if (token != null) connection.setRequestProperty("Authorization", token);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aPatientsCallRingsUntilItIsMissed() throws Exception {
        Activity activity = loggedIn(Robolectric.buildActivity(Activity.class).setup().get());
        String token = app.core.PreferenceStore.getAuthToken(activity);

        // The patient of visit 101 calls; the stand-in keeps the doctor's push message.
        JSONObject incoming = new JSONObject(http("POST", "stub/visits/101/incoming", null)).getJSONObject("data");
        String callId = incoming.getString("call_id");
        Map<String, String> ring = asData(incoming.getJSONObject("push"));
        assertEquals("initiated", ring.get("call_status"));

        // The app is in the background (in the foreground the realtime event brings the call).
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        // The notification channel, as the app's first notification creates it.
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                new NotificationChannel(AppConstants.defaultChannelId, AppConstants.defaultChannelName, NotificationManager.IMPORTANCE_HIGH));
        NotificationMessagingService service = Robolectric.setupService(NotificationMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("doctor").setData(ring).build());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("call notification", shadowOf(notifications).getNotification(0));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(IncomingCallService.class.getName(), started.getComponent().getClassName());
        // The device runs the ringing service, and stops it when the app asks.
        ServiceController<IncomingCallService> ringing = Robolectric.buildService(IncomingCallService.class, started).create().startCommand(0, 1);

        // The server was told the call rings (the service's request goes out at once): a second
        // "ringing" is refused.
        long settle = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < settle) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        AuthApiTest.Result again = new AuthApiTest.Result();
        VisitCallApi.getInstance(activity).markCallRinging("101", callId, again);
        idleUntil(() -> again.done);
        assertEquals("The call is ringing.", again.failureTitle);

        // The doctor's screen gives up after its timeout: the call is missed, and so is the message.
        AuthApiTest.Result missed = new AuthApiTest.Result();
        VisitCallApi.getInstance(activity).markCallMissed("101", callId, missed);
        idleUntil(() -> missed.done);
        assertNull(missed.failureTitle);
        JSONArray pushes = new JSONObject(http("GET", "stub/push_messages", token)).getJSONArray("data");
        Map<String, String> stop = asData(pushes.getJSONObject(pushes.length() - 1));
        assertEquals("missed", stop.get("call_status"));
        service.onMessageReceived(new RemoteMessage.Builder("doctor").setData(stop).build());

        assertNull(shadowOf(notifications).getNotification(0));
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(IncomingCallService.class.getName(), stopped.getComponent().getClassName());
        // Stopped before its 40 s were up, the service leaves no receiver registered, then or later.
        ringing.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(wrapper.broadcastReceiver instanceof IncomingCallReceiver);
        }

        // A follow-up push opens the queue's alert with its text.
        service.onMessageReceived(new RemoteMessage.Builder("doctor").setData(Map.of("type", "follow_up",
                "visit_id", "101", "body", "Follow up with Rahim today")).build());
        Intent alert = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("Follow up with Rahim today", alert.getStringExtra("body"));
    }
}
