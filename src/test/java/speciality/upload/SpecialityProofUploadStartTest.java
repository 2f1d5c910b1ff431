/*
 * Walks from the profile tab to the specialities list, then to the Medicine row's upload screen.
 * There it picks a proof type and an image and submits. The test then checks both the row's status
 * text and the record the server returns through get. Each screen is found by its fragment-manager
 * tag and polled with await, because transactions and server replies finish asynchronously. The
 * row helper returns null until the specialities list is resumed and shows a matching row. That
 * lets one supplier both wait for the list and reread the row after submit.
 */
package speciality.upload;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.get;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tapTab;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.fragments.doctor.ProfileDashboardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import patientqueue.PatientQueueFragment;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * The seed doctor opens her specialities from the profile tab, picks a proof type and a gallery image for
 * Medicine and submits: the stand-in keeps the proof as pending and the list says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialityProofUploadStartTest {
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

    @Test
    public void aSpecialityProofIsUploadedAndPending() throws Exception {
        StartScreen.logIn("01711000001:secret123");
        DashboardActivity dashboard = dashboard(app, false);
        // The tab is tapped only after the queue fragment is in place, so the tap does not race
        // the dashboard's first screen.
        await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("X") instanceof PatientQueueFragment);
        tapTab(dashboard, R.id.cl_item_4);
        Supplier<Fragment> profile = () -> dashboard.getSupportFragmentManager().findFragmentByTag("AR");
        await(() -> profile.get() instanceof ProfileDashboardFragment && profile.get().getView() != null);

        // Profile -> specialities -> Medicine's upload.
        swipeTo(profile.get().getView().findViewById(R.id.img_area_of_expertise_edit));
        // swipeTo runs first so the edit icon is on screen when tapped.
        tap(profile.get().getView().findViewById(R.id.img_area_of_expertise_edit));
        Supplier<View> medicine = () -> row(dashboard, "Medicine");
        await(() -> medicine.get() != null);
        // The upload control inside the Medicine row.
        tap(medicine.get().findViewById(R.id.upload));
        Supplier<Fragment> upload = () -> dashboard.getSupportFragmentManager().findFragmentByTag("USD");
        await(() -> upload.get() instanceof UploadSpecialityDocumentFragment && upload.get().getView() != null
                && ((UploadSpecialityDocumentFragment) upload.get()).getBinding().documentType.spinner.getAdapter() != null);
        UploadSpecialityDocumentFragment screen = (UploadSpecialityDocumentFragment) upload.get();

        // The proof type "Certificate" from the drop-down (a touch on this popup's row doesn't reach it here): the
        // drop-down completes with that row, as on a row's tap, and closes.
        tap(screen.getBinding().documentType.empView);
        // Linear search for the row holding "Certificate"; if it were absent, getItem would be
        // called past the adapter's end.
        ListAdapter types = screen.getBinding().documentType.spinner.getAdapter();
        int certificate = 0;
        while (!"Certificate".equals(types.getItem(certificate))) certificate++;
        // Selecting the row and then calling performCompletion writes that row's value into the
        // field and dismisses the popup, which the assert below confirms.
        screen.getBinding().documentType.spinner.setListSelection(certificate);
        screen.getBinding().documentType.spinner.performCompletion();
        assertEquals("Certificate", screen.getBinding().documentType.spinner.getText().toString());

        // The picker's "Choose from gallery", and the gallery hands back an image file.
        tap(screen.getBinding().uploadAttachmentBinding.container);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1, id 1 in the chooser's list; the view argument is null because dispatching
        // the click does not need a row view.
        chooser.getListView().performItemClick(null, 1, 1);
        // Robolectric records the started activity instead of launching it; this recorded intent
        // is the one receiveResult must answer.
        ShadowActivity.IntentForResult gallery = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // A real 40×30 PNG in the app's cache, so whatever reads the returned URI gets a decodable
        // image.
        File image = new File(app.getCacheDir(), "certificate.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Opened with ALLOW_MULTIPLE, the gallery hands its picks back as clip data.
        Intent picked = new Intent();
        // The clip's label is empty; only the file URI is read.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(image)));
        shadowOf(dashboard).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // Idles the main looper so the result handling posted there runs before the submit
        // button's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the picked image", screen.getBinding().submitButton.isEnabled());

        swipeTo(screen.getBinding().submitButton);
        tap(screen.getBinding().submitButton);
        // The supplier rereads the Medicine row on every poll, because the list's row views can be
        // rebuilt after submit.
        await(() -> medicine.get() != null && "Pending".contentEquals(
                ((TextView) medicine.get().findViewById(R.id.status)).getText()));
        assertEquals("Pending", ((TextView) medicine.get().findViewById(R.id.status)).getText().toString());
        JsonObject stored = null;
        // Reads the server's specialities and keeps the Medicine entry; stored stays null if none
        // matches, and the asserts then throw.
        for (JsonElement s : JsonParser.parseString(get(server, app, "doctors/specialities")).getAsJsonObject().getAsJsonArray("data")) {
            if ("Medicine".equals(s.getAsJsonObject().get("name").getAsString())) stored = s.getAsJsonObject();
        }
        // The server keeps lower-case values, while the list shows the capitalised label.
        assertEquals("pending", stored.get("approval_status").getAsString());
        assertEquals("certificate", stored.get("proof_type").getAsString());
    }

    /** The specialities list's row titled name, once the list is shown. */
    private static View row(DashboardActivity dashboard, String name) {
        // A null lookup also fails the instanceof check below, so the method returns null until
        // the list exists.
        Fragment list = dashboard.getSupportFragmentManager().findFragmentByTag("AOS");
        // Requiring isResumed means the list must be the screen in front, not a paused one behind
        // the upload screen.
        if (!(list instanceof AppointmentFragment) || list.getView() == null || !list.isResumed()) return null;
        RecyclerView rows = ((AppointmentFragment) list).getBinding().recyclerView;
        // Only attached child views are scanned, so a row scrolled out of view is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) return row;
        }
        return null;
    }
}
