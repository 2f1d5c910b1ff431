/*
 * Runs the doctor registration wizard end to end under Robolectric, against a StubServer that
 * setUp starts for each test and tearDown stops. The doctor is first created and phone-verified
 * through direct HTTP calls, then logged in. The screens run from the launcher through the
 * dashboard's incomplete-profile dialog into the wizard, whose step fragments are found by tag
 * with shown(). Taps go through helpers that advance the paused main looper, and choices go
 * through helpers for search dialogs and drop-down popups. Saved results are read back from the
 * server by polling with the stored auth token, and later steps reopen the wizard with a different
 * "ac" extra.
 */
package net.lorvabex.professionals.ui.activities;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.findList;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.hasText;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.consultation2.ClinicFragment;
import app.consultation2.ConsultationFragment;
import app.consultation2.ProfessionalQualificationFragment;
import app.consultation2.QualificationFragment;
import app.core.PreferenceStore;
import app.databinding.ClinicFragmentBinding;
import app.databinding.FragmentConsultationBinding;
import app.databinding.QualificationBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Supplier;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor_registration.AvailabilityFragment;
import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorClinicFragment;
import net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorExperienceFragment;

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
 * The registration wizard from the start: a doctor made by POST doctors (phone verified) logs in with
 * an empty profile, the queue asks to complete it, and the wizard's steps are gone through: two areas of
 * expertise and two degrees, the experiences left for later, a weekly schedule, a consultation fee and a clinic.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorRegistrationStartTest {
    /**
     * Created anew for each test in setUp, so no doctor, schedule or clinic carries over between
     * tests; call() builds every URL from its baseUrl.
     */
    private StubServer server;
    /**
     * The Application that serve returns for this server; the test reads the launch intent, string
     * resources and the stored auth token from it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        app = serve(server);
    }

    @After
    public void tearDown() throws Exception {
        stop(server, true);
    }

    /** A call to the stand-in as another client would make it (the doctor's sign-up on another phone). */
    private JsonObject call(String method, String path, String body, String token) throws Exception {
        // The path is joined to baseUrl as given, with no separator added, so the paths here are
        // written without a leading slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("Device-ID", "test-phone");
        // The token goes in as the whole Authorization value with nothing prefixed; null leaves
        // the header off, as for the sign-up and OTP calls.
        if (token != null) connection.setRequestProperty("Authorization", token);
        if (body != null) {
            // setDoOutput must come before getOutputStream, so the body is written only after the
            // request is marked as having one; a null body sends none.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request; for a status of 400 or more HttpURLConnection's
        // getInputStream throws, which is why the next line reads the error stream then.
        int code = connection.getResponseCode();
        String text = new String((code < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes(),
                StandardCharsets.UTF_8);
        // Any status of 400 or above fails the test, with the path, the code and the server's body
        // in the message, such as "otp/verify 422 {...}".
        assertTrue(path + " " + code + " " + text, code < 400);
        // Each answer must be a JSON object; an array or a body that is not JSON throws here.
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** A tap, then the frame ends (the screens' click listeners take one tap a frame). */
    private static void click(android.view.View view) throws InterruptedException {
        tap(view);
        // Moving the paused main looper's clock on by 100 ms runs the work the tap posted and puts
        // the next tap in a later frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Picks the item with that text from the search spinner's list, as a tap on it does. */
    private static void pick(xyz.arifz.materialspinner.MaterialSpinner spinner, String text) {
        // The search dialog is taken to be the latest AlertDialog, so no other dialog may open
        // between this call and the lookup.
        spinner.showSearchDialog();
        android.widget.ListView list = findList(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            // Items are matched by String.valueOf, so an item's toString must equal the text
            // exactly; the first match wins.
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // A null view is passed, and the position doubles as the id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    /** A tap on the form's field opens its drop-down list; a tap on the row with that text (null: the first) picks it. */
    private static void choose(net.lorvabex.professionals.customs.MaterialSpinner field, String text) throws InterruptedException {
        // The click opens the field's popup, and the latest ListPopupWindow is taken to be that
        // popup; the assertion message names the field by its hint.
        click(field);
        android.widget.ListPopupWindow popup = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue("the list of " + field.textInputLayout.getHint(), popup != null && popup.isShowing());
        android.widget.ListView rows = popup.getListView();
        // Only rows laid out as children are searched, so an option scrolled out of the popup
        // cannot be chosen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            // With null, the text is taken from row 0, so that row matches at once; for example, a
            // null passing year picks whatever year the first row shows.
            if (text == null) text = String.valueOf(((android.widget.TextView) rows.getChildAt(i)).getText());
            if (text.contentEquals(((android.widget.TextView) rows.getChildAt(i)).getText())) {
                click(rows.getChildAt(i));
                // After the row's tap, the field must show exactly the chosen text.
                assertEquals(text, String.valueOf(field.getText()));
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    /**
     * Waits until the fragment under the tag is of the given type and has a view. If it never is,
     * the assertion message names what the tag holds and the latest toast's text. It then gives
     * the main looper 500 ms for layout and pending loads before returning the cast fragment.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, String tag, Class<T> type) throws Exception {
        Supplier<Fragment> found = () -> activity.getSupportFragmentManager().findFragmentByTag(tag);
        await(() -> type.isInstance(found.get()) && found.get().getView() != null);
        assertTrue(tag + " shows " + found.get() + " (" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")",
                type.isInstance(found.get()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return type.cast(found.get());
    }

    /**
     * Each step waits on the fragment the previous step should bring up, so a failure surfaces at
     * the first screen that did not appear.
     */
    @Test
    public void aNewDoctorGoesThroughTheWizardToTheFeeStep() throws Exception {
        // The doctor is made with no token; this contact number is reused for the OTP and the
        // login at 157.
        call("POST", "doctors", "{\"first_name\":\"Farhana\",\"last_name\":\"Akter\",\"password\":\"secret123\","
                + "\"contact_no\":\"01712345678\",\"dob\":\"1990-05-01\",\"gender\":\"female\",\"district_id\":1,"
                + "\"sub_district_id\":2,\"reg_no\":\"A-12345\",\"type\":\"1\"}", null);
        // The OTP is read from data.OTP of the send response and passed straight to verify.
        String otp = call("POST", "otp/send", "{\"contact\":\"01712345678\"}", null)
                .getAsJsonObject("data").get("OTP").getAsString();
        call("POST", "otp/verify", "{\"otp\":\"" + otp + "\"}", null);
        // The login is stored as "contact:password" before LoginActivity is built, so the splash
        // finds a logged-in doctor.
        StartScreen.logIn("01712345678:secret123");

        // The splash hands the doctor to the dashboard, whose queue asks to complete the profile.
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // A one-element array lets the await lambda keep the Intent it found;
        // getNextStartedActivity hands each started Intent out only once.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next[0]).setup().get();
        // Tag "X" hosts the dashboard's patient queue; its incomplete-profile dialog is awaited
        // next.
        shown(dashboard, "X", PatientQueueFragment.class);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog incomplete = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Profile incomplete", String.valueOf(shadowOf(incomplete).getTitle()));
        click(incomplete.getButton(AlertDialog.BUTTON_POSITIVE));
        // Cleared so that the next await waits for the dashboard's Intent rather than returning
        // the login's one.
        next[0] = null;
        await(() -> (next[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        assertEquals(DoctorRegistrationActivity.class.getName(), next[0].getComponent().getClassName());
        // "F" is the same string the first step is then found under by tag.
        assertEquals("F", next[0].getStringExtra("ac"));
        DoctorRegistrationActivity wizard = Robolectric.buildActivity(DoctorRegistrationActivity.class, next[0]).setup().get();

        // Step 1: an area of expertise and a degree from its form (its fields by finger), then proceed.
        ProfessionalQualificationFragment first = shown(wizard, "F", ProfessionalQualificationFragment.class);
        // The three button texts are joined with "|" so that one assertion checks them all.
        assertEquals("Add qualification|Proceed next|Next", first.getBinding().btnAddQualification.getText() + "|"
                + first.getBinding().btnProceedNext.getText() + "|" + first.getBinding().btnNext.getText());
        // Two areas: both chosen chips laid out side by side.
        pick(first.getBinding().spinnerAreaOfExpertise, "Medicine");
        // Each pick adds a chip; the looper time below lets the list lay out both before its
        // children are counted.
        pick(first.getBinding().spinnerAreaOfExpertise, "Paediatrics");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("both areas laid out", 2, first.getBinding().rvSelectedExp.getChildCount());
        ProfessionalQualificationFragment qualifications = first;
        for (String name : new String[] {"MBBS", "BDS"}) {
            // The instance before each save is kept because saving puts a new fragment under "F";
            // the await below tells them apart by identity.
            ProfessionalQualificationFragment before = qualifications;
            swipeTo(before.getBinding().btnAddQualification);
            click(before.getBinding().btnAddQualification);
            // The degree form opens under tag "H", which the experience step later reuses.
            QualificationBinding degree = shown(wizard, "H", QualificationFragment.class).getBinding();
            choose(degree.spinnerDegree, name);
            // The click focuses the field before its text is set, as typing would.
            click(degree.etInstituteName);
            degree.etInstituteName.setText("Dhaka Medical College");
            // Null takes the first passing year offered.
            choose(degree.spinnerPassingYear, null);
            swipeTo(degree.spinnerDuration);
            choose(degree.spinnerDuration, "5 years");
            swipeTo(degree.btnSave);
            click(degree.btnSave);
            // This waits both for the new instance and for the saved degree's name in its view,
            // since the instance can exist before the list shows the degree.
            await(() -> wizard.getSupportFragmentManager().findFragmentByTag("F") != before
                    && hasText(wizard.getSupportFragmentManager().findFragmentByTag("F").getView(), name));
            qualifications = shown(wizard, "F", ProfessionalQualificationFragment.class);
            assertTrue("the degree listed", hasText(qualifications.getView(), name));
        }
        // The degrees' cards one below the other, each at the list's width.
        android.view.ViewGroup cards = qualifications.getBinding().qualificationContainer;
        // Two saved degrees, MBBS and BDS, give two cards.
        assertEquals(2, cards.getChildCount());
        // Stacked means the second card's top is at or below the first's bottom; both widths must
        // equal the container's.
        assertTrue("cards stacked at full width", cards.getChildAt(1).getTop() >= cards.getChildAt(0).getBottom()
                && cards.getChildAt(0).getWidth() == cards.getWidth() && cards.getChildAt(1).getWidth() == cards.getWidth());
        swipeTo(qualifications.getBinding().btnProceedNext);
        click(qualifications.getBinding().btnProceedNext);
        // The same tag "H" now holds the experience step in place of the degree form.
        DoctorExperienceFragment experiences = shown(wizard, "H", DoctorExperienceFragment.class);

        // Step 2, experiences, is left for later; step 3: Saturdays 09:00 to 17:00.
        click(experiences.getView().findViewById(R.id.ll_skip));
        // Skipping experiences brings the availability step up under "L".
        AvailabilityFragment availability = shown(wizard, "L", AvailabilityFragment.class);
        // This selects Saturday, the only day the server should store.
        click(availability.txtDaySat);
        // The start's picker closed without a time: the end's 17:00 leaves the start unset.
        swipeTo(availability.txtStart);
        click(availability.txtStart);
        // Dismissed without onTimeSet, so no start time is set.
        availability.timePickerDialog.dismiss();
        swipeTo(availability.txtEnd);
        click(availability.txtEnd);
        // onTimeSet is called directly, as the dialog's listener would be, with hour 17 and minute
        // 0.
        availability.onTimeSet(availability.timePickerDialog, 17, 0, 0);
        availability.timePickerDialog.dismiss();
        // The start field still shows the R.string.time_start text, so setting the end did not
        // fill the start.
        assertEquals(app.getString(R.string.time_start), String.valueOf(availability.txtStart.getText()));
        swipeTo(availability.txtStart);
        click(availability.txtStart);
        // Start set to 9:00, which gives the "09:00" to "17:00" checked below.
        availability.onTimeSet(availability.timePickerDialog, 9, 0, 0);
        availability.timePickerDialog.dismiss();
        // A bare tap with no frame advance; the shown() that follows waits for the fee step.
        tap(availability.btnProceedNext);

        // Step 4: a fee of 500 with a 10-minute wait.
        FragmentConsultationBinding fees = shown(wizard, "M", ConsultationFragment.class).getBinding();
        ((android.widget.TextView) fees.layoutAutoRegularFee.editText).setText("500");
        // Passing false as the filter argument sets the waiting time without filtering the
        // drop-down.
        fees.spinnerSelectWaitingTime.spinner.setText("10 minutes", false);
        swipeTo(fees.btnProceedNext);
        click(fees.btnProceedNext);

        // The schedule and the fee are stored at the server.
        String token = PreferenceStore.getAuthToken(app);
        // The save reaches the server asynchronously, so this polls every 100 ms for up to 30 s
        // until a schedule appears; if none does, the size check below fails with 0.
        JsonArray[] schedules = new JsonArray[1];
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            schedules[0] = call("GET", "doctors/schedules", null, token).getAsJsonArray("data");
            if (schedules[0].size() > 0) break;
        }
        assertEquals(1, schedules[0].size());
        assertEquals("09:00", schedules[0].get(0).getAsJsonObject().get("from_time").getAsString());
        assertEquals("17:00", schedules[0].get(0).getAsJsonObject().get("to_time").getAsString());
        assertEquals("Sat", schedules[0].get(0).getAsJsonObject().get("visiting_day").getAsString());
        // The schedule step opened again shows the saved Saturday selected.
        AvailabilityFragment again = shown(Robolectric.buildActivity(DoctorRegistrationActivity.class,
                new Intent(app, DoctorRegistrationActivity.class).putExtra("ac", "L")).setup().get(), "L", AvailabilityFragment.class);
        // satSelected turns true only once the reopened step has loaded the saved schedule.
        await(() -> again.satSelected);
        assertTrue("Saturday selected again", again.satSelected && !again.sunSelected);
        // Polled the same way until standard_fee is positive.
        JsonObject fee = null;
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            fee = call("GET", "doctors/consultations", null, token).getAsJsonObject("data");
            if (fee.get("standard_fee").getAsDouble() > 0) break;
        }
        // The 500 typed in is compared with standard_fee_with_vat, while standard_fee itself only
        // has to be above zero.
        assertEquals(500, fee.get("standard_fee_with_vat").getAsDouble(), 0.001);
        assertEquals(10, fee.get("average_consultation_minutes").getAsInt());

        // The clinics step, where the queue sends a doctor whose clinics are left: a clinic in Gulshan, Dhaka.
        DoctorRegistrationActivity clinicStep = Robolectric.buildActivity(DoctorRegistrationActivity.class,
                new Intent(app, DoctorRegistrationActivity.class).putExtra("ac", "J")).setup().get();
        // The add button opens the clinic form under "K".
        click(shown(clinicStep, "J", DoctorClinicFragment.class).getView().findViewById(R.id.btn_add_clinic));
        ClinicFragmentBinding clinic = shown(clinicStep, "K", ClinicFragment.class).getBinding();
        clinic.etClinicName.setText("Green Life");
        clinic.etHouseNo.setText("12");
        clinic.etRoadNo.setText("5");
        choose(clinic.spinnerDistrict, "Dhaka");
        // The thana list is reloaded for the chosen district; the choice waits until it holds 2
        // entries.
        await(() -> clinic.spinnerThana.getListCount() == 2);
        choose(clinic.spinnerThana, "Gulshan");
        click(clinic.btnSave);
        android.widget.TextView[] area = new android.widget.TextView[1];
        // The saved clinic's card shows the area in its third field.
        await(() -> (area[0] = clinicStep.findViewById(R.id.txt_third_field_value)) != null);
        assertEquals("Gulshan", String.valueOf(area[0].getText()));

        // That clinic deleted again: its card goes, and the empty list offers to add one.
        click(clinicStep.findViewById(R.id.img_delete));
        // Deleting asks first; the latest AlertDialog's positive button confirms.
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The card leaves after the server answers, so the test waits for it to disappear, then
        // checks the empty state and its add button.
        await(() -> clinicStep.findViewById(R.id.txt_third_field_value) == null);
        assertTrue("the deleted clinic's card gone", clinicStep.findViewById(R.id.txt_third_field_value) == null);
        assertTrue("the empty list and its add in sight", clinicStep.findViewById(R.id.no_data_layout).isShown()
                && clinicStep.findViewById(R.id.btn_add_clinic).isShown());
    }
}
