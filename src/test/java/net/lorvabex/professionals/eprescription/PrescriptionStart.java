package net.lorvabex.professionals.eprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.core.AppConfig;
import app.core.PreferenceStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * The start the e-prescription tests share (as LoginActivityStartTest): the stand-in, the seed doctor logged in,
 * the launcher handing on to the dashboard; the stand-in's own calls stand in for the patient's side.
 */
public final class PrescriptionStart {
    public final StubServer server = StubServer.start(0);
    public final Application app;
    public DashboardActivity dashboard;

    public PrescriptionStart() throws Exception {
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        StartScreen.hostServices(app);
        AppConfig.getInstance().updateEnvironment(app);
        // The device's id, which Robolectric leaves unset (the app's headers carry it).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a7e41b3d860");
        StartScreen.logIn("01711000001:secret123");
    }

    /** Launches the manifest's launcher; the splash hands the stored doctor to the dashboard. */
    public DashboardActivity dashboard() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(DashboardActivity.class.getName(), next[0].getComponent().getClassName());
        dashboard = Robolectric.buildActivity(DashboardActivity.class, next[0]).setup().get();
        return dashboard;
    }

    /** The dashboard's fragment with that tag, once its view is there. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T shown(String tag) throws InterruptedException {
        await(() -> {
            Fragment f = dashboard.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        Fragment f = dashboard.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue("screen " + tag, f != null && f.getView() != null);
        return (T) f;
    }

    /** A request to the stand-in as the logged-in doctor; answers the envelope's "data". */
    public JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", PreferenceStore.getAuthToken(app));
        c.setRequestProperty("Accept", "application/json");
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(path + ": " + body, c.getResponseCode() < 400);
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** A video call of the visit, received and finished: the visit is then pending its prescription. */
    public void finishedCall(int visit) throws Exception {
        JsonObject created = call("POST", "visits/" + visit + "/calls", "{\"version\":\"2\"}");
        int id = created.getAsJsonObject("data").get("id").getAsInt();
        call("POST", "visits/" + visit + "/calls/" + id + "/receive", null);
        call("POST", "visits/" + visit + "/calls/" + id + "/finish", null);
    }

    /**
     * Visit 101's call finished, the dashboard's pending banner, then "write e-prescription" among the prescription
     * options: the e-prescription's tabs (chat, prescription).
     */
    public Fragment prescriptionTabs() throws Exception {
        finishedCall(101);
        dashboard();
        Fragment queue = shown("X");
        await(() -> queue.requireView().findViewById(R.id.cl_pending_prescription).isShown());
        assertTrue("the pending banner", queue.requireView().findViewById(R.id.cl_pending_prescription).isShown());
        queue.requireView().findViewById(R.id.cl_pending_prescription).performClick();
        Fragment options = shown("PO");
        options.requireView().findViewById(R.id.cl_write_e_prescription).performClick();
        return shown("EPT");
    }

    /** The tab fragment of that type, once its view is there. */
    public static <T extends Fragment> T tab(Fragment tabs, Class<T> type) throws InterruptedException {
        await(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(tabs.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Runs the main looper until done holds or 30 s have passed. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public void stop() throws Exception {
        System.clearProperty("api.base.url");
        server.stop();
        for (Object[] field : new Object[][] {{MyRoomDatabase.class, "INSTANCE"}, {ViewModelProvider.AndroidViewModelFactory.class, "sInstance"}}) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
