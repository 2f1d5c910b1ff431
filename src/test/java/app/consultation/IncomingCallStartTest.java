package app.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import agora.videocall.AgoraVideoCallFragment;

import app.api.AuthApiTest;
import app.api.VisitCallApi;
import app.core.AppConfig;
import app.databinding.ReceiveCallBinding;

import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.service.NotificationMessagingService;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

import org.json.JSONObject;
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
 * A patient calls while the doctor's app is open: the push message opens the incoming call
 * screen, and accepting it answers the call at the server and opens the video call.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallStartTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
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

    /** Runs the main looper until done holds (done is asked once per turn) or 60 s have passed. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // A real clock: the sandbox's System.currentTimeMillis is the looper's.
        long end = java.lang.management.ManagementFactory.getRuntimeMXBean().getUptime() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("not done within 60 s", java.lang.management.ManagementFactory.getRuntimeMXBean().getUptime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private Intent nextActivity(android.app.Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aPatientsCallInTheForegroundIsAcceptedIntoTheVideoCall() throws Exception {
        StartScreen.logIn("01711000001:secret123");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent toDashboard = nextActivity(Robolectric.buildActivity(LoginActivity.class, launch).setup().get());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("X") != null);

        // The patient of visit 101 calls; FCM hands the doctor's push message to the service.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "stub/visits/101/incoming").openConnection();
        connection.setRequestMethod("POST");
        JSONObject incoming;
        try (InputStream in = connection.getInputStream()) {
            incoming = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
        JSONObject push = incoming.getJSONObject("push").getJSONObject("data");
        Map<String, String> data = new HashMap<>();
        for (Iterator<String> keys = push.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, push.getString(key));
        }
        Robolectric.setupService(NotificationMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("doctor").setData(data).build());

        // The app is in the foreground: the dashboard opens on the incoming call screen.
        Intent call = shadowOf(app).getNextStartedActivity();
        DashboardActivity callScreen = Robolectric.buildActivity(DashboardActivity.class, call).setup().get();
        await(() -> callScreen.getSupportFragmentManager().findFragmentByTag("AX") instanceof ReceiveCallFragment
                && callScreen.getSupportFragmentManager().findFragmentByTag("AX").getView() != null);
        ReceiveCallFragment receive = (ReceiveCallFragment) callScreen.getSupportFragmentManager().findFragmentByTag("AX");

        // Accepting answers the call at the server and opens the video call.
        ((ReceiveCallBinding) receive.binding).imgVideoCall.performClick();
        await(() -> callScreen.getSupportFragmentManager().findFragmentByTag("FVCAGORA") instanceof AgoraVideoCallFragment);
        AuthApiTest.Result cancel = new AuthApiTest.Result();
        VisitCallApi.getInstance(callScreen).cancelCall("101", incoming.getString("call_id"), cancel);
        await(() -> cancel.done);
        assertEquals("The call is received.", cancel.failureTitle);
        receive.stopRingtone2();
        Fragment video = callScreen.getSupportFragmentManager().findFragmentByTag("FVCAGORA");
        AgoraVideoCallFragment.stopRingtoneAndTimer((AgoraVideoCallFragment) video);
    }
}
