package net.lorvabex.professionals.ui.activities;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.next;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.showsText;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth.AuthenticationFragment;
import app.core.AppConfig;
import app.core.PreferenceStore;

import java.util.function.Supplier;

import net.lorvabex.professionals.networking.retrofit_latest.MyServiceInterceptor;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import patientqueue.PatientQueueFragment;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * The start as the manifest joins it: the Application it names, its launcher activity, the splash's sync against
 * the stand-in server, then the login screen with the texts that sync stored; or, with a doctor logged in, the
 * dashboard's patient queue.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityStartTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        app = serve(server);
    }

    @After
    public void tearDown() throws Exception {
        stop(server, false);
    }

    private Intent launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    @Test
    public void theSplashSyncsAndTheLoginScreenShowsTheServersTexts() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class, launch()).setup().get();
        Supplier<Fragment> shown = () -> activity.getSupportFragmentManager().findFragmentByTag("AF");
        await(() -> shown.get() instanceof AuthenticationFragment && shown.get().getView() != null
                && !((AuthenticationFragment) shown.get()).leadSourceLabel.isEmpty());
        AuthenticationFragment login = (AuthenticationFragment) shown.get();
        assertTrue("the login screen", showsText(login.getView(), "Here is the beginning of good health"));
        // The texts the splash fetched from the stand-in and stored, as the login screen reads them.
        assertEquals("How did you hear about us?", login.leadSourceLabel);
        assertEquals("Enter your email or phone number", login.emailErrorMessage);
        assertEquals(null, shadowOf((Activity) activity).getNextStartedActivity());
    }

    @Test
    public void aLoggedInDoctorSeesTheQueueGoesOnlineAndLogsOut() throws Exception {
        StartScreen.logIn("01711000001:secret123");
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch()).setup().get();

        // The splash hands a stored doctor to the dashboard, which shows the patient queue.
        Intent next = next(login, false);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        Supplier<Fragment> shown = () -> dashboard.getSupportFragmentManager().findFragmentByTag("X");
        await(() -> shown.get() instanceof PatientQueueFragment && shown.get().getView() != null);
        assertTrue("the patient queue", shown.get() instanceof PatientQueueFragment);
        PatientQueueFragment queue = (PatientQueueFragment) shown.get();

        // Offline with an empty queue: the availability row and the empty state are on screen.
        await(() -> queue.getBinding().txtStatus.length() > 0);
        assertTrue(queue.getBinding().txtAvailable.isShown() && queue.getBinding().txtStatus.isShown());
        assertEquals("Offline", queue.getBinding().txtAvailable.getText().toString());
        assertEquals("Patient queue you are offline", queue.getBinding().txtStatus.getText().toString());
        // Nothing shows the queue's download button; the Loading window is gone once the queue answered.
        assertFalse(queue.getBinding().viewDownload.btnDownload.isShown());

        // The doctor goes online from the queue screen.
        tap(queue.getBinding().switchAvailable);
        await(() -> "Online".contentEquals(queue.getBinding().txtAvailable.getText()));
        assertEquals("Online", queue.getBinding().txtAvailable.getText().toString());
        assertTrue(AppConfig.getInstance().isInitialized());

        String token = PreferenceStore.getAuthToken(app);
        // Logout asks first; confirming ends the session at the server and goes back to the login screen.
        tap(queue.getBinding().imgButtonLogout);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        tap(confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), next(dashboard, false).getComponent().getClassName());
        assertEquals(null, PreferenceStore.getAuthToken(app));
        // The shared client the login screen's requests go through no longer sends the old token.
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) RetroFitInstance.getInstance(app).callFactory();
        assertNotEquals(token, ((MyServiceInterceptor) client.interceptors().get(0)).getAuthToken());
    }
}
