/*
 * Drives the real dashboard under Robolectric against a local StubServer. setUp starts the server,
 * and serve returns the Application wired to it. The test logs in through StartScreen, waits for
 * the queue fragment, switches to the profile tab, and checks the seeded profile text, the doctor
 * photo and the personal-info edit flow. Each screen is found only by its fragment-manager tag.
 * For that reason every check first polls with await until the fragment under that tag has the
 * expected type and a view, because transactions and network replies finish asynchronously.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.showsText;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tapTab;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.core.AppConfig;
import app.core.PreferenceStore;
import app.profile.edit.EditPersonalInfoFragment;

import java.net.URL;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import patientqueue.PatientQueueFragment;

import stub.server.StubServer;
import stub.start.StartScreen;

/** The seed doctor logged in opens the profile tab from the dashboard's bottom navigation and sees her profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabStartTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // serve needs the server already started, so the two steps keep this order.
        app = serve(server);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after each test, failing ones included, so the next test's setUp gets a fresh
        // server.
        stop(server, false);
    }

    @Test
    public void theProfileTabShowsTheSeedDoctor() throws Exception {
        StartScreen.logIn("01711000001:secret123");
        DashboardActivity dashboard = dashboard(app, false);
        // Waiting for the queue fragment under tag "X" means the dashboard's first screen is in
        // place before the tab is tapped, so the tap does not race that first navigation.
        await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("X") instanceof PatientQueueFragment);

        // The bottom navigation's profile item.
        tapTab(dashboard, R.id.cl_item_4);
        Supplier<Fragment> shown = () -> dashboard.getSupportFragmentManager().findFragmentByTag("AR");
        // Polling for the district text, not just for a view, waits until the profile data has
        // come back and been bound; the asserts below then read that one view without waiting.
        await(() -> shown.get() instanceof ProfileDashboardFragment && shown.get().getView() != null
                && showsText(shown.get().getView(), "Dhaka"));
        View profile = shown.get().getView();
        assertTrue("the profile tab", shown.get().isResumed());
        assertTrue("name", showsText(profile, "Dr. Nadia Rahman"));
        assertTrue("district", showsText(profile, "Dhaka"));
        assertTrue("registration", showsText(profile, "A-51001"));
        assertTrue("bio", showsText(profile, "Consultant in internal medicine with ten years of practice in Dhaka, "
                + "caring for adults with diabetes, high blood pressure and infections."));
        // Read from the in-memory AppConfig user rather than the screen, so this checks what login
        // stored.
        assertEquals("physician", AppConfig.getInstance().user.doctor.consultAs);
        // The photo shown is the image the stand-in serves at the doctor's photo link.
        android.widget.ImageView photo = ((ProfileDashboardFragment) shown.get()).imgDoctor;
        // Samples one pixel at the bitmap's horizontal centre, two rows from the top; for a 100×80
        // bitmap that is pixel (50, 2). The x is taken from each bitmap's own width.
        ToIntFunction<Bitmap> top = bitmap -> bitmap.getPixel(bitmap.getWidth() / 2, 2);
        // Decodes the photo straight from the logged-in user's photo URL on the test thread,
        // giving the colour the ImageView is expected to show.
        int served = top.applyAsInt(BitmapFactory.decodeStream(new URL(AppConfig.getInstance().user.photo).openStream()));
        // The image loads asynchronously, so the drawable is polled until its sampled pixel
        // matches; the cast requires the loaded drawable to be a BitmapDrawable.
        await(() -> top.applyAsInt(((BitmapDrawable) photo.getDrawable()).getBitmap()) == served);
        assertEquals(served, top.applyAsInt(((BitmapDrawable) photo.getDrawable()).getBitmap()));

        // Personal info: an invalid email is refused with the message.
        tap(profile.findViewById(R.id.img_personal_info_edit));
        Supplier<Fragment> edit = () -> dashboard.getSupportFragmentManager().findFragmentByTag("AS");
        await(() -> edit.get() instanceof EditPersonalInfoFragment && edit.get().getView() != null);
        MaterialEditText email = edit.get().getView().findViewById(R.id.met_doc_email);
        email.setText("not-an-email");
        swipeTo(edit.get().getView().findViewById(R.id.btn_save));
        tap(edit.get().getView().findViewById(R.id.btn_save));
        // This first save only sets the error on the email field's card, and the assert reads it
        // at once with no wait.
        assertEquals("Your email address is invalid", String.valueOf(email.binding.card.getError()));
        // A valid one is saved: the stored user, as the answer gives it, keeps its role and doctor record.
        email.setText("nadia.r@example.com");
        tap(edit.get().getView().findViewById(R.id.btn_save));
        ModelUser[] saved = new ModelUser[1];
        // Rereads the stored user until its email differs from the seeded one, leaving the last
        // read in saved[0] for the asserts; the one-element array lets the lambda hand its result
        // out.
        await(() -> !"nadia.rahman@example.com".equals((saved[0] = PreferenceStore.getUser(app)).email));
        assertEquals("nadia.r@example.com", saved[0].email);
        // Role and doctor record must survive the save, so the stored user cannot have been
        // replaced by a partial object.
        assertEquals("doctor", saved[0].userRole);
        assertEquals("physician", saved[0].doctor.consultAs);
    }
}
