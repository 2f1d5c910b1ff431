/*
 * Attaches the contact form to a logged-in plain activity, fills the subject and message, taps
 * Submit, and reads the message from the app's custom toast layout. Both the system property and
 * AppConstants.baseUrl point at a local stub server for the length of the test, and tearDown
 * clears the property and stops the server.
 */
package app.profile.edit;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.idleUntil;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.loggedIn;
import static org.junit.Assert.assertEquals;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.app.Application;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.core.AppConstants;
import app.databinding.FragmentContactUsBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import net.lorvabex.professionals.R;

import stub.server.StubServer;

/** The contact form: its submit sends the filled form to contact_us and shows the server's thanks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactUsFragmentTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    @Test
    public void theFilledFormIsSent() throws Exception {
        FragmentActivity activity = loggedIn(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        ContactUsFragment fragment = new ContactUsFragment();
        // commitNow attaches the fragment synchronously, so its binding is already set when the
        // next line reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentContactUsBinding binding = (FragmentContactUsBinding) fragment.binding;
        // The stored doctor's name and email are filled in.
        assertEquals("Nadia", binding.metFirstName.getText());
        binding.metSubject.setText("Payout");
        binding.etMessage.setText("My last payout has not arrived.");

        assertEquals("Submit", binding.btnSubmit.getText().toString());
        tap(binding.btnSubmit);
        // The toast is the only sign the request finished, so the test waits until one exists.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast carries a custom view, so its text is read from txt_toast_msg inside that
        // view.
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast_msg);
        assertEquals("Thank you for contacting us. We will get back to you soon.", shown.getText().toString());
    }
}
