package net.lorvabex.professionals.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthenticationFragment;
import app.core.AppConfig;
import app.core.PreferenceStore;

import java.lang.reflect.Field;
import java.time.Duration;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import patientqueue.PatientQueueFragment;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * The start as the manifest joins it: the Application it names, its launcher activity, the splash's sync against
 * the stand-in server, then the login screen with the texts that sync stored.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityStartTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.base.url");
        server.stop();
        // The next test class gets a new Application in this sandbox, as a new process would: drop what the start
        // kept in statics (the app's database singleton, the viewmodel library's factory with this Application).
        clearStatic(MyRoomDatabase.class, "INSTANCE");
        clearStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void theSplashSyncsAndTheLoginScreenShowsTheServersTexts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartScreen.hostServices(app);
        AppConfig.getInstance().updateEnvironment(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        Fragment shown = null;
        long end = System.currentTimeMillis() + 30000;
        while (!(shown instanceof AuthenticationFragment && shown.getView() != null
                && !((AuthenticationFragment) shown).leadSourceLabel.isEmpty())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            shown = activity.getSupportFragmentManager().findFragmentByTag("AF");
        }
        assertTrue("the login screen", shown instanceof AuthenticationFragment
                && hasText(shown.getView(), "Here is the beginning of good health"));
        // The texts the splash fetched from the stand-in and stored, as the login screen reads them.
        assertEquals("How did you hear about us?", ((AuthenticationFragment) shown).leadSourceLabel);
        assertEquals("Enter your email or phone number", ((AuthenticationFragment) shown).emailErrorMessage);
        assertEquals(null, shadowOf((Activity) activity).getNextStartedActivity());
    }

    @Test
    public void aLoggedInDoctorSeesTheQueueGoesOnlineAndLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartScreen.hostServices(app);
        AppConfig.getInstance().updateEnvironment(app);
        StartScreen.logIn("01711000001:secret123");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        // The splash hands a stored doctor to the dashboard, which shows the patient queue.
        Intent next = null;
        long end = System.currentTimeMillis() + 30000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        Fragment queue = null;
        end = System.currentTimeMillis() + 30000;
        while (!(queue instanceof PatientQueueFragment && queue.getView() != null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            queue = dashboard.getSupportFragmentManager().findFragmentByTag("X");
        }
        assertTrue("the patient queue", queue instanceof PatientQueueFragment && queue.getView() != null);

        // The doctor goes online from the queue screen.
        PatientQueueFragment queueScreen = (PatientQueueFragment) queue;
        queueScreen.getBinding().switchAvailable.setChecked(true);
        end = System.currentTimeMillis() + 15000;
        while (!"Online".contentEquals(queueScreen.getBinding().txtAvailable.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Online", queueScreen.getBinding().txtAvailable.getText().toString());
        assertTrue(AppConfig.getInstance().isInitialized());

        // Logout asks first; confirming ends the session at the server and goes back to the login screen.
        ((PatientQueueFragment) queue).getBinding().imgButtonLogout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        next = null;
        end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(dashboard).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, PreferenceStore.getAuthToken(app));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
