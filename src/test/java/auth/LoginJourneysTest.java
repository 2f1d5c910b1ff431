/*
 * Runs four login journeys end to end under Robolectric, each against a fresh StubServer: sign-up
 * through the code screen into the registration wizard, a password change from the dashboard, a
 * forgotten-password reset, and a login by phone code. Each test starts from the launcher intent
 * or a stored session, waits for screens by fragment tag with shown, fills their bound views and
 * taps. It then checks the next started Intent or asks the server directly over plain HTTP.
 * lastSms reads the codes the server recorded, and loginStatus posts credentials without going
 * through the app.
 */
package auth;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.findList;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.next;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tapTab;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account.ChangePasswordFragment;
import app.account.PhoneVerificationFragment;
import app.auth.AuthenticationFragment;
import app.core.AppConfig;
import app.core.PreferenceStore;
import app.databinding.FragmentForgotPasswordBinding;
import app.databinding.ResetPasswordBinding;
import app.login.recovery.ForgotPasswordFragment;
import app.otp.SimpleLoginVerificationFragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * The login screen's other ways in, from the manifest's launcher against the stand-in: the login by phone and code,
 * sign-up, the forgot password reset and the change of password from the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJourneysTest {
    /**
     * Started anew in every setUp and stopped in tearDown, so no test sees another's accounts,
     * codes or passwords.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed, so every URL in this class is built from server.baseUrl() and never
        // from a fixed port.
        server = StubServer.start(0);
        // The Application returned by serve is the one the launcher intent and the preferences are
        // read from.
        app = serve(server);
        // Called after serve in every setUp, so each test begins with the shared Retrofit holder
        // cleared.
        RetroFitInstance.clearInstance();
    }

    @After
    public void tearDown() throws Exception {
        // System properties are JVM-wide; only the phone-code test sets this one, and clearing it
        // here keeps it out of the tests that run after.
        System.clearProperty("stub.hashing");
        stop(server, false);
    }

    /** The fragment shown under tag once its view is there (null after 30 s). */
    private static <T extends Fragment> T shown(FragmentActivity activity, String tag, Class<T> type)
            throws InterruptedException {
        // Looked up again on every poll, because the manager may put a different fragment under
        // the same tag while waiting.
        Supplier<Fragment> found = () -> activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Both conditions are needed: callers use getBinding and requireView at once, which need
        // the right class and a created view.
        await(() -> type.isInstance(found.get()) && found.get().getView() != null);
        // If the wait ran out with nothing under the tag, the cast of null returns null; a
        // fragment of another class makes it throw ClassCastException.
        return type.cast(found.get());
    }

    /** The login screen the splash of the manifest's launcher hands on to. */
    private AuthenticationFragment loginScreen(FragmentActivity[] activity) throws InterruptedException {
        // Resolves the manifest's launcher intent, so the journey starts the way a tap on the app
        // icon does.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives the activity through create, start and resume, so its first fragment can be
        // added.
        activity[0] = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        AuthenticationFragment login = shown(activity[0], "AF", AuthenticationFragment.class);
        // The screen counts as ready only once the label is filled and the sign-up button has its
        // listener; a tap before that would do nothing.
        await(() -> !login.leadSourceLabel.isEmpty() && login.getBinding().btnClick.hasOnClickListeners());
        return login;
    }

    /** The last code the stand-in sent to the number (what the doctor reads in the SMS). */
    private String lastSms(String contact) throws Exception {
        // The number goes into the query as given; the numbers used here are plain digits.
        try (InputStream in = new URL(server.baseUrl() + "stub/sms?contact=" + contact).openStream()) {
            JSONArray sent = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
            // The data array is in send order, so its last element is the newest code; an empty
            // array makes getString(-1) throw JSONException.
            return sent.getString(sent.length() - 1);
        }
    }

    /** The login screen's password form logs the doctor in: the dashboard is started. */
    private void logInWithPassword(FragmentActivity activity, AuthenticationFragment login, String password)
            throws InterruptedException {
        // The login screen opens on its phone form: the password form is a tap away.
        if (!login.getBinding().authUsingPass.btnLogin.isShown()) tap(login.getBinding().authUsingPhoneOnly.tvUsePassword);
        // The seed doctor's number, the same one loginStatus posts.
        login.getBinding().authUsingPass.etEmailPhone.setText("01711000001");
        login.getBinding().authUsingPass.etPassword.setText(password);
        tap(login.getBinding().authUsingPass.btnLogin);
        // A null from next means no activity was started, which the assertion reports with the
        // password tried.
        Intent next = next(activity, false);
        assertNotNull("not logged in with " + password, next);
        // Only the started component's class is checked, not its extras.
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The stand-in's answer status to POST login with the seed doctor's number and this password. */
    private int loginStatus(String password) throws Exception {
        // Posts straight to the server, bypassing the app, so the result shows what the server now
        // accepts.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The JSON body is built by concatenation, so the passwords passed in contain no quote
            // or backslash.
            out.write(("{\"contact\":\"01711000001\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Only the status is read: 401 for "secret123" and 200 for "newSecret7" after the change
        // test.
        return c.getResponseCode();
    }

    /** The clickable view (or its clickable ancestor) that shows text, or null. */
    private static View clickableWithText(View view, String text) {
        // contentEquals compares any CharSequence, so styled or spannable text matches its plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
            // The loop climbs from the label to the first ancestor with a click listener, which is
            // what a tap on the row needs.
            return view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first in child order and returns the first match found.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null lets the caller's await keep polling until the row is laid out.
        return null;
    }

    /** Opens the form's dropdown and picks the item at position, as a tap on the list does. */
    private static void pick(net.lorvabex.professionals.customs.MaterialSpinner dropdown, int position) throws InterruptedException {
        // Tapping the empty view opens the dropdown the way a finger does.
        tap(dropdown.empView);
        // Idling the main looper lets the popup list show before an item is selected in it.
        shadowOf(Looper.getMainLooper()).idle();
        dropdown.spinner.setListSelection(position);
        // performCompletion commits the selected list position as the chosen item, firing the same
        // selection path a tap on the row would.
        dropdown.spinner.performCompletion();
    }

    /** Taps the field to open its searchable list (again while it is still empty) and picks its first item. */
    private static void pickFirst(xyz.arifz.materialspinner.MaterialSpinner field) throws InterruptedException {
        android.widget.ListView list = null;
        // && binds tighter than ||: the loop runs while no list has been found, or while the list
        // is empty and fewer than 100 retries are done, about 10 s at 100 ms each.
        for (int tries = 0; list == null || list.getAdapter().getCount() == 0 && tries < 100; tries++) {
            if (list != null) {
                // An empty list means the items had not loaded yet, so the dialog is closed before
                // the field is tapped again.
                org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
                Thread.sleep(100);
                // Both the real sleep and the looper advance are needed: the first lets background
                // loading run, the second delivers its results.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            swipeTo(field);
            tap(field);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue("the list of " + field.getHint(), dialog != null && dialog.isShowing());
            list = findList(dialog.getWindow().getDecorView());
        }
        // Clicks position 0 through the adapter's own view, as a tap on the first row does.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void aNewDoctorSignsUpAndTheWizardOpens() throws Exception {
        // A one-element array lets loginScreen hand back the activity and lets later lambdas read
        // it.
        FragmentActivity[] activity = new FragmentActivity[1];
        AuthenticationFragment login = loginScreen(activity);
        // The button loginScreen waited on, so its listener is in place.
        tap(login.getBinding().btnClick);

        app.signup.SignUpFragment signUp = shown(activity[0], "C", app.signup.SignUpFragment.class);
        app.databinding.CountryCodeBinding form = (app.databinding.CountryCodeBinding) signUp.getBinding();
        // pick selects through the adapters, so both must be set before it runs.
        await(() -> form.title.spinner.getAdapter() != null && form.spinnerType.spinner.getAdapter() != null);
        // Position 0 of the title list.
        pick(form.title, 0);
        pick(form.spinnerType, 1); // Veterinarian
        form.birthDay.setText("12");
        form.birthMonth.setText("March");
        form.birthYear.setText("1990");
        form.gender.setText("Male");
        form.firstName.setText("Karim");
        form.lastName.setText("Hossain");
        form.phone.setText("01711000077");
        form.password.setText("secret77");
        form.nidNumber.setText("1990123456");
        form.registrationNumber.setText("A-12345");
        // The hints are checked before picking, since both fields are picked from lists rather
        // than typed.
        assertEquals("District|Area thana", form.district.getHint() + "|" + form.areaThana.getHint());
        pickFirst(form.district);
        // The next pick waits until the fragment records a district id other than 0.
        await(() -> signUp.districtId != 0);
        pickFirst(form.areaThana);
        // The area id is an object, so it is null until the area is picked.
        await(() -> signUp.subDistrictId != null);
        // The terms view is below the fold, so it is swiped into reach before the tap.
        swipeTo(form.imgTermsPrivacy);
        tap(form.imgTermsPrivacy);
        swipeTo(form.btnSignUp);
        tap(form.btnSignUp);
        // The first sign-up attempt is left without an email, to see the field's error.
        assertEquals("Enter your email address", String.valueOf(form.email.binding.card.getError()));
        form.email.setText("karim@example.com");
        swipeTo(form.btnSignUp);
        // Retried with the email filled, which leads on to the code screen.
        tap(form.btnSignUp);

        app.signup.OtpFragment code = shown(activity[0], "D", app.signup.OtpFragment.class);
        assertNotNull("the code screen", code);
        // The code is the newest one the server recorded for the new number.
        code.getBinding().otpInput.setText(lastSms("01711000077"));
        tap(code.getBinding().confirmButton);
        Intent next = next(activity[0], false);
        assertNotNull("no screen after the code", next);
        assertEquals(net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity.class.getName(),
                next.getComponent().getClassName());
        // The wizard's first step offers the areas of expertise the splash stored.
        FragmentActivity wizard = (FragmentActivity) Robolectric.buildActivity(
                net.lorvabex.professionals.ui.activities.DoctorRegistrationActivity.class, next).setup().get();
        // The wizard's first fragment is looked up under the tag the intent carries in its "ac"
        // extra.
        app.consultation2.ProfessionalQualificationFragment step = shown(wizard, next.getStringExtra("ac"),
                app.consultation2.ProfessionalQualificationFragment.class);
        assertNotNull("the wizard's qualification step", step);
        // The names arrive after the view, so the wait comes before the size check.
        await(() -> step.expertiseNames != null);
        assertTrue(step.expertiseNames.size() > 0);
        // A veterinarian's step has no expertise to pick; it leads through the experiences, skipped while there are
        // none, to the vet type step.
        assertEquals(View.GONE, step.getBinding().grpExpertise.getVisibility());
        // Nothing is picked; the proceed button alone leads on for a veterinarian.
        tap(step.getBinding().btnProceedNext);
        // The skip view on the experience step is found by id and tapped, since none have been
        // added.
        tap(shown(wizard, "H", net.lorvabex.professionals.ui.fragments.doctor_registration.DoctorExperienceFragment.class)
                .requireView().findViewById(net.lorvabex.professionals.R.id.ll_skip));
        assertNotNull("the vet type step", shown(wizard, "FVTS", app.consultation2.VeterinaryTypeSelectionFragment.class));
        // The server made a veterinarian.
        HttpURLConnection profile = (HttpURLConnection) new URL(server.baseUrl() + "doctors").openConnection();
        // The saved token is sent as the whole Authorization value, as the app stored it.
        profile.setRequestProperty("Authorization", PreferenceStore.getAuthToken(app));
        // The "consult_as" field shows the server kept the type picked at position 1 of the
        // sign-up form.
        assertEquals("veterinarian", new JSONObject(new String(profile.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getJSONObject("data").getString("consult_as"));
    }

    @Test
    public void aLoggedInDoctorChangesThePasswordFromTheMoreMenu() throws Exception {
        // The session string joins the seed number and its password with a colon.
        StartScreen.logIn("01711000001:secret123");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // The dashboard is built from the intent the login activity started, so it opens as it
        // would after a stored login.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next(login, false)).setup().get();
        // The dashboard's first fragment under "X" must exist before its tabs are tapped.
        await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("X") != null);

        // The tab is reached by its view id.
        tapTab(dashboard, net.lorvabex.professionals.R.id.cl_item_5);
        Fragment more = shown(dashboard, "M", app.profile.edit.MoreFragment.class);
        View[] row = new View[1];
        // The assignment inside the lambda keeps the row found on the poll that succeeds.
        await(() -> (row[0] = clickableWithText(more.getView(), "Change password")) != null);
        // If the wait ran out, row[0] is still null and this assertion names what was missing.
        assertNotNull("the change password row", row[0]);
        tap(row[0]);

        app.profile.edit.ChangePasswordFragment change = shown(dashboard, "AT", app.profile.edit.ChangePasswordFragment.class);
        ResetPasswordBinding fields = change.getBinding();
        fields.etCurrentPassword.setText("secret123");
        fields.etNewPassword.setText("newSecret7");
        // A confirm that differs from the new password is tried first, and the toast below is the
        // form's answer.
        fields.etConfirmPassword.setText("newSecret8");
        tap(fields.btnResetPassword);
        assertEquals("New password and confirm password did not match", ShadowToast.getTextOfLatestToast());

        // Matched now, the change is submitted and the dashboard is started again.
        fields.etConfirmPassword.setText("newSecret7");
        tap(fields.btnResetPassword);
        Intent next = next(dashboard, false);
        assertNotNull("no screen after the change", next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The old password is refused afterwards, so the server really replaced it.
        assertEquals(401, loginStatus("secret123"));
        // The new password is accepted.
        assertEquals(200, loginStatus("newSecret7"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
        FragmentActivity[] activity = new FragmentActivity[1];
        AuthenticationFragment login = loginScreen(activity);
        // Unlike logInWithPassword, the switch to the password form is tapped unconditionally,
        // since the screen opens on its phone form.
        tap(login.getBinding().authUsingPhoneOnly.tvUsePassword);
        tap(login.getBinding().authUsingPass.txtForgotPassword);

        ForgotPasswordFragment forgot = shown(activity[0], "AL", ForgotPasswordFragment.class);
        FragmentForgotPasswordBinding form = (FragmentForgotPasswordBinding) forgot.getBinding();
        // The title is filled after the view exists, so it is awaited before being compared.
        await(() -> form.txtTitle.getText().length() > 0);
        assertEquals("Forgot password?", form.txtTitle.getText().toString());
        // Tapped first with no number, to see the field's error.
        tap(form.btnGetCode);
        assertEquals("Insert your phone number", String.valueOf(form.etPhone.binding.card.getError()));
        form.etPhone.setText("01711000001");
        tap(form.btnGetCode);

        PhoneVerificationFragment code = shown(activity[0], "PPV", PhoneVerificationFragment.class);
        // The newest code the server sent to the seed number.
        code.getBinding().getEtOtp().setText(lastSms("01711000001"));
        tap(code.getBinding().getBtnConfirm());

        ChangePasswordFragment reset = shown(activity[0], "AK", ChangePasswordFragment.class);
        ResetPasswordBinding fields = reset.getBinding();
        // The button's text is set after the view, so the wait comes before the comparison.
        await(() -> fields.btnResetPassword.getText().length() > 0);
        assertEquals("Reset password", fields.btnResetPassword.getText().toString());
        fields.etNewPassword.setText("newSecret7");
        fields.etConfirmPassword.setText("newSecret7");
        // Looked up again each time, because the login screen is expected to come back under "AF"
        // as a new instance.
        Supplier<Fragment> top = () -> activity[0].getSupportFragmentManager().findFragmentByTag("AF");
        // The current fragment is kept so that a replaced one can be told apart from it.
        Fragment before = top.get();
        tap(fields.btnResetPassword);

        // Reset: the login screen again, where the new password logs the doctor in.
        await(() -> top.get() != before && top.get() instanceof AuthenticationFragment && top.get().getView() != null);
        // A new instance under the tag shows the flow really returned to login, not merely stayed
        // on it.
        assertTrue("the login screen after the reset", top.get() != before);
        // The new password then logs the seed doctor in.
        logInWithPassword(activity[0], (AuthenticationFragment) top.get(), "newSecret7");
    }

    @Test
    public void aDoctorLogsInWithTheCodeSentToThePhone() throws Exception {
        // Set before the journey starts; tearDown clears it.
        System.setProperty("stub.hashing", "true");
        FragmentActivity[] activity = new FragmentActivity[1];
        AuthenticationFragment login = loginScreen(activity);
        login.getBinding().authUsingPhoneOnly.etPhoneNumber.setText("01711000001");
        // The next view submits the number and opens the code screen.
        tap(login.getBinding().authUsingPhoneOnly.llNext);

        SimpleLoginVerificationFragment code = shown(activity[0], "AFV", SimpleLoginVerificationFragment.class);
        assertNotNull("the code screen", code);
        await(() -> code.getBinding().tvResendWait.getText().length() > 0);
        // The message must read "Wait", a whole number, then "seconds to resend otp".
        assertTrue(code.getBinding().tvResendWait.getText().toString().matches("Wait \\d+ seconds to resend otp"));
        // A wrong code first: refused, it leaves no Loading window over the screen, which takes the right one next.
        String otp = code.requireArguments().getString("otp");
        // Each character becomes "1" if the code starts with "0", otherwise "0", so the result
        // always differs: "0412" becomes "1111", and "5823" becomes "0000".
        code.getBinding().etOtp.setText(otp.replaceAll(".", otp.startsWith("0") ? "1" : "0"));
        // The wrong code is submitted first; the right one follows on the same screen.
        tap(code.getBinding().btnSubmit);
        // The code the SMS carries (the stand-in answers it, as the DEV server does).
        code.getBinding().etOtp.setText(otp);
        // The right code is the one the screen received in its "otp" argument.
        tap(code.getBinding().btnSubmit);

        Intent next = next(activity[0], false);
        assertNotNull("no screen after the code", next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // After the code is accepted, a user is set on the app's config.
        assertTrue(AppConfig.getInstance().user != null);
        // The dashboard's requests through the shared client carry the new token: the queue's appointments load.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // The queue fragment is the one the dashboard shows under "X".
        patientqueue.PatientQueueFragment queue = shown(dashboard, "X", patientqueue.PatientQueueFragment.class);
        // The repository's request helper holds the live status of the appointments request.
        androidx.lifecycle.LiveData<? extends resource.ApiResource<?>> appointments =
                queue.networkViewModel.repository.requestHelper.liveData;
        // Waits until the request has left LOADING, whatever its outcome.
        await(() -> appointments.getValue() != null && appointments.getValue().status != resource.ApiResource.Status.LOADING);
        // SUCCESS shows the request went through with the token from this login.
        assertEquals(resource.ApiResource.Status.SUCCESS, appointments.getValue().status);
    }
}
