package app.audiocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;
import app.doctor.callbacks.PostConsultationFragment;
import databinding.RowPatientBinding;
import app.patient.dialog.EPrescriptionTabFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;
import net.lorvabex.professionals.ui.fragments.doctor.SignatureFragment;

import org.linphone.core.Call;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import patientqueue.PatientQueueFragment;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * An audio visit waits in the queue; the doctor signs when asked and calls the patient through SIP, the
 * patient answers and the in-call (e-prescription) screen opens; ending the call opens the post-consultation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCallStartTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The seed with an audio visit of a new patient waiting in the doctor's queue.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/data/seed.json"))).getAsJsonObject();
        JsonObject visit = null;
        for (JsonElement element : seed.getAsJsonArray("visits")) {
            if (element.getAsJsonObject().get("id").getAsInt() == 101) visit = element.getAsJsonObject().deepCopy();
        }
        visit.addProperty("id", 103);
        visit.addProperty("visiting_method", "audio");
        visit.add("visiting_call_service", JsonParser.parseString("{\"call_type\": \"audio\"}"));
        visit.add("patient", JsonParser.parseString("{\"id\": 2, \"name\": \"Karim Uddin\"}"));
        seed.getAsJsonArray("visits").add(visit);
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
        System.setProperty("stub.sip.answerMillis", "3000");
        app = RuntimeEnvironment.getApplication();
        StartScreen.hostServices(app);
        AppConfig.getInstance().updateEnvironment(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.base.url");
        System.clearProperty("stub.sip.answerMillis");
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
    public void anAnsweredAudioCallOpensTheInCallScreen() throws Exception {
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
        signWhenAsked(dashboard);
        RowPatientBinding.bind(((PatientQueueFragment) shown.get()).getBinding().rvQueueList.getChildAt(0)).llCall.performClick();
        await(() -> shown.get() instanceof AudioCallFragment);

        // The patient answers: the in-call screen opens.
        await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("EPT") instanceof EPrescriptionTabFragment);
        // Leaving the calling screen did not hang up the answered call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Call.State.StreamsRunning, dashboard.getDashboardViewModel().core.getCurrentCall().getState());

        // The doctor ends the call from the in-call screen: it finishes and the post-consultation screen opens.
        dashboard.getSupportFragmentManager().findFragmentByTag("EPT").requireView().findViewById(R.id.ll_disconnect_call).performClick();
        await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("BB") instanceof PostConsultationFragment
                && dashboard.getSupportFragmentManager().findFragmentByTag("BB").getView() != null);
        assertEquals(View.VISIBLE, dashboard.getSupportFragmentManager().findFragmentByTag("BB").requireView()
                .findViewById(R.id.cl_prescription_layout).getVisibility());
    }

    /**
     * The queue asks a doctor without a signature for one before a call: the doctor goes on, signs, saves and
     * confirms; the upload's reply closes the signature screen and the queue shows again.
     */
    public static void signWhenAsked(DashboardActivity dashboard) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_next) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_next).performClick();
        Supplier<Fragment> shown = () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await(() -> shown.get() instanceof SignatureFragment && ((SignatureFragment) shown.get()).signaturePad.getWidth() > 0);
        SignatureFragment signature = (SignatureFragment) shown.get();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            signature.signaturePad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20 + 30 * action, 40, 0));
        }
        signature.btnSave.performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> shown.get() instanceof PatientQueueFragment && shown.get().getView() != null
                && ((PatientQueueFragment) shown.get()).getBinding().rvQueueList.getChildCount() > 0);
    }
}
