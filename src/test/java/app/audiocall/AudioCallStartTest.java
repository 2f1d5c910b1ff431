package app.audiocall;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.awaitOrFail;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.seed;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.start;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.doctor.callbacks.PostConsultationFragment;
import databinding.RowPatientBinding;
import app.patient.dialog.EPrescriptionTabFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.Supplier;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.fragments.doctor.SignatureFragment;

import org.linphone.core.Call;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        JsonObject seed = seed();
        JsonObject visit = null;
        for (JsonElement element : seed.getAsJsonArray("visits")) {
            if (element.getAsJsonObject().get("id").getAsInt() == 101) visit = element.getAsJsonObject().deepCopy();
        }
        visit.addProperty("id", 103);
        visit.addProperty("visiting_method", "audio");
        visit.add("visiting_call_service", JsonParser.parseString("{\"call_type\": \"audio\"}"));
        visit.add("patient", JsonParser.parseString("{\"id\": 2, \"name\": \"Karim Uddin\"}"));
        seed.getAsJsonArray("visits").add(visit);
        server = queued(seed, visit);
        System.setProperty("stub.sip.answerMillis", "3000");
        app = serve(server);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("stub.sip.answerMillis");
        System.clearProperty("stub.calls.createMillis");
        stop(server, true);
    }

    @Test
    public void anAnsweredAudioCallOpensTheInCallScreen() throws Exception {
        DashboardActivity dashboard = callFromQueue(app);
        awaitOrFail(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AudioCallFragment);

        // The patient answers: the in-call screen opens.
        awaitOrFail(() -> dashboard.getSupportFragmentManager().findFragmentByTag("EPT") instanceof EPrescriptionTabFragment);
        // Leaving the calling screen did not hang up the answered call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Call.State.StreamsRunning, dashboard.getDashboardViewModel().core.getCurrentCall().getState());
        // The in-call bar shows the mic, drawn inside it; its end icon asks first, and Cancel keeps the call.
        View tab = dashboard.getSupportFragmentManager().findFragmentByTag("EPT").requireView();
        awaitOrFail(() -> tab.findViewById(R.id.iv_microphone).isShown()
                && tab.findViewById(R.id.iv_microphone).getGlobalVisibleRect(new android.graphics.Rect()));
        tap(tab.findViewById(R.id.iv_end_call));
        assertEquals("End call", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_end_call)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));

        // The doctor ends the call from the in-call screen: it finishes and the post-consultation screen opens.
        tap(dashboard.getSupportFragmentManager().findFragmentByTag("EPT").requireView().findViewById(R.id.ll_disconnect_call));
        awaitOrFail(() -> dashboard.getSupportFragmentManager().findFragmentByTag("BB") instanceof PostConsultationFragment
                && dashboard.getSupportFragmentManager().findFragmentByTag("BB").getView() != null);
        assertEquals(View.VISIBLE, dashboard.getSupportFragmentManager().findFragmentByTag("BB").requireView()
                .findViewById(R.id.cl_prescription_layout).getVisibility());
        // Its "prescription not required" option holds its word and has a size a finger can tap.
        View notRequired = dashboard.getSupportFragmentManager().findFragmentByTag("BB").requireView().findViewById(R.id.cl_prescription_not_required);
        awaitOrFail(() -> notRequired.getHeight() > 0 && net.lorvabex.professionals.eprescription.PrescriptionStart.showsText(notRequired, "Prescription not required"));
    }

    @Test
    public void backBeforeTheCallsIdArrivesEndsTheCallAndShowsTheQueue() throws Exception {
        // The server is slow to answer the call's creation: the doctor goes back while the patient's phone rings.
        System.setProperty("stub.calls.createMillis", "5000");
        DashboardActivity dashboard = callFromQueue(app);
        awaitOrFail(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AudioCallFragment);
        org.linphone.core.Core core = dashboard.getDashboardViewModel().core;
        dashboard.onBackPressed();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_end_call));
        awaitOrFail(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PatientQueueFragment);
        assertEquals(0, core.getCallsNb());
    }

    /** The seed with that visit waiting in the doctor's queue, served. */
    public static StubServer queued(JsonObject seed, JsonObject visit) throws Exception {
        return start(inQueue(seed, visit));
    }

    /** The seed with that visit waiting in the doctor's queue. */
    public static JsonObject inQueue(JsonObject seed, JsonObject visit) {
        JsonObject queue = new JsonObject();
        queue.addProperty("id", "1");
        queue.addProperty("doctor_id", 1);
        queue.addProperty("enqueued_at", "2024-06-01 10:05:00");
        queue.add("patient", visit.get("patient"));
        queue.add("visit", visit);
        com.google.gson.JsonArray queues = new com.google.gson.JsonArray();
        queues.add(queue);
        seed.add("queues", queues);
        return seed;
    }

    /**
     * The seed doctor logged in from the launcher calls the waiting patient from the queue row, signs when asked
     * and calls again; the dashboard.
     */
    public static DashboardActivity callFromQueue(Application app) throws Exception {
        StartScreen.logIn("01711000001:secret123");
        DashboardActivity dashboard = dashboard(app, true);
        Supplier<Fragment> shown = () -> dashboard.getSupportFragmentManager().findFragmentById(net.lorvabex.professionals.R.id.fragment_container);
        awaitOrFail(() -> shown.get() instanceof PatientQueueFragment && shown.get().getView() != null
                && ((PatientQueueFragment) shown.get()).getBinding().rvQueueList.getChildCount() > 0);

        // The doctor calls the waiting patient from the queue row.
        RecyclerView rows = ((PatientQueueFragment) shown.get()).getBinding().rvQueueList;
        RowPatientBinding row = RowPatientBinding.bind(rows.getChildAt(0));
        tap(row.llCall);
        Supplier<androidx.fragment.app.DialogFragment> guideline = () -> (androidx.fragment.app.DialogFragment)
                dashboard.getSupportFragmentManager().findFragmentByTag("CALL_GUIDELINE");
        awaitOrFail(() -> guideline.get() != null && guideline.get().getView() != null);
        // The guideline's Call button shows its word and is drawn where it can be tapped.
        android.widget.TextView call = guideline.get().requireView().findViewById(net.lorvabex.professionals.R.id.call);
        awaitOrFail(() -> call.getWidth() > 0 && call.getHeight() > 0);
        assertEquals("Call", call.getText().toString());
        tap(call);
        // Without a signature the doctor signs first, then calls again.
        signWhenAsked(dashboard);
        tap(RowPatientBinding.bind(((PatientQueueFragment) shown.get()).getBinding().rvQueueList.getChildAt(0)).llCall);
        return dashboard;
    }

    /**
     * The queue asks a doctor without a signature for one before a call: the doctor goes on, signs, saves and
     * confirms; the upload's reply closes the signature screen and the queue shows again.
     */
    public static void signWhenAsked(DashboardActivity dashboard) throws InterruptedException {
        awaitOrFail(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_next) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_next));
        Supplier<Fragment> shown = () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        awaitOrFail(() -> shown.get() instanceof SignatureFragment && ((SignatureFragment) shown.get()).signaturePad.getWidth() > 0);
        SignatureFragment signature = (SignatureFragment) shown.get();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            signature.signaturePad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20 + 30 * action, 40, 0));
        }
        tap(signature.btnSave);
        awaitOrFail(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        awaitOrFail(() -> shown.get() instanceof PatientQueueFragment && shown.get().getView() != null
                && ((PatientQueueFragment) shown.get()).getBinding().rvQueueList.getChildCount() > 0);
    }
}
