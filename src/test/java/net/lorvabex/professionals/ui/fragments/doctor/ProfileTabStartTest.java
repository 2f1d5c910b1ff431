package net.lorvabex.professionals.ui.fragments.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.core.AppConfig;
import app.profile.edit.EditPersonalInfoFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        StartScreen.hostServices(app);
        AppConfig.getInstance().updateEnvironment(app);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.base.url");
        server.stop();
        for (Object[] field : new Object[][] {{MyRoomDatabase.class, "INSTANCE"},
                {ViewModelProvider.AndroidViewModelFactory.class, "sInstance"}}) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void theProfileTabShowsTheSeedDoctor() throws Exception {
        StartScreen.logIn("01711000001:secret123");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next[0]).setup().get();
        await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("X") instanceof PatientQueueFragment);

        // The bottom navigation's profile item.
        dashboard.findViewById(R.id.cl_item_4).performClick();
        Supplier<Fragment> shown = () -> dashboard.getSupportFragmentManager().findFragmentByTag("AR");
        await(() -> shown.get() instanceof ProfileDashboardFragment && shown.get().getView() != null
                && hasText(shown.get().getView(), "Dhaka"));
        View profile = shown.get().getView();
        assertTrue("the profile tab", shown.get().isResumed());
        assertTrue("name", hasText(profile, "Dr. Nadia Rahman"));
        assertTrue("district", hasText(profile, "Dhaka"));
        assertTrue("registration", hasText(profile, "A-51001"));
        assertTrue("bio", hasText(profile, "Consultant in internal medicine with ten years of practice in Dhaka, "
                + "caring for adults with diabetes, high blood pressure and infections."));
        assertEquals("physician", AppConfig.getInstance().user.doctor.consultAs);

        // Personal info: an invalid email is refused with the message.
        profile.findViewById(R.id.img_personal_info_edit).performClick();
        Supplier<Fragment> edit = () -> dashboard.getSupportFragmentManager().findFragmentByTag("AS");
        await(() -> edit.get() instanceof EditPersonalInfoFragment && edit.get().getView() != null);
        MaterialEditText email = edit.get().getView().findViewById(R.id.met_doc_email);
        email.setText("not-an-email");
        edit.get().getView().findViewById(R.id.btn_save).performClick();
        assertEquals("Your email address is invalid", String.valueOf(email.binding.card.getError()));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
