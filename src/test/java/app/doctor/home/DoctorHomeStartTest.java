package app.doctor.home;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.shown;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.DoctorReviewFragment;
import app.databinding.FragmentDoctorProfileBinding;
import app.doctor.callbacks.DoctorProfileFragment;
import app.earnings.EarningsFragment;

import java.util.function.Supplier;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * From the start with the seed doctor logged in, the home tab's links: today's earnings "view all"
 * (the earnings screen, a month's amount) and "profile as patient" (the doctor's public profile, its reviews tab).
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorHomeStartTest {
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

    /** Logs the seed doctor in, starts from the launcher and opens the home tab. */
    private DashboardActivity home() throws Exception {
        StartScreen.logIn("01711000001:secret123");
        DashboardActivity dashboard = dashboard(app, false);
        dashboard.findViewById(R.id.cl_item_1).performClick();
        await(() -> shown(dashboard, DoctorHomeFragment.class) != null);
        return dashboard;
    }

    @Test
    public void theEarningsScreenShowsTheChosenMonthsAmount() throws Exception {
        DashboardActivity dashboard = home();
        shown(dashboard, DoctorHomeFragment.class).binding.txtViewAllTodayEarnings.performClick();
        await(() -> shown(dashboard, EarningsFragment.class) != null);
        EarningsFragment earnings = shown(dashboard, EarningsFragment.class);
        assertNotNull("the earnings screen", earnings);

        // The month strip runs from the doctor's member_since (January 2024); May 2024 is its fifth.
        RecyclerView months = earnings.getBinding().rvMonths;
        await(() -> months.getAdapter() != null && months.getAdapter().getItemCount() > 4);
        months.scrollToPosition(4);
        await(() -> months.findViewHolderForAdapterPosition(4) != null);
        months.findViewHolderForAdapterPosition(4).itemView.performClick();
        await(() -> "Earned in May, 2024".contentEquals(earnings.getBinding().tvEarnedIn.getText())
                && "(4 visits)".contentEquals(earnings.getBinding().tvVisits.getText()));
        assertEquals("Earned in May, 2024", earnings.getBinding().tvEarnedIn.getText().toString());
        // The seed's four May 2024 payments less the platform charge, as the stand-in computes them.
        assertEquals("(4 visits)", earnings.getBinding().tvVisits.getText().toString());
        assertEquals("৳1,980", earnings.getBinding().tvEarnedThisMonth.getText().toString());
    }

    @Test
    public void theAverageTimeKeepsTwoDigitsOfSecondsAndTheBankPromptHasItsWord() throws Exception {
        DashboardActivity dashboard = home();
        DoctorHomeFragment home = shown(dashboard, DoctorHomeFragment.class);
        // The seed's six consultations average 8 m 10 s (8.10, read by the app as 8.1).
        await(() -> home.binding.averageCallRatio.allTimeDurationText.getText().length() > 0);
        assertEquals("8 m 10 s", home.binding.averageCallRatio.allTimeDurationText.getText().toString());
        // The seed doctor has no withdrawal account.
        await(() -> home.binding.layoutVerification.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Add withdraw details", home.binding.txtVerify.getText().toString());
    }

    @Test
    public void profileAsPatientShowsTheFetchedDoctorWithItsTabs() throws Exception {
        DashboardActivity dashboard = home();
        shown(dashboard, DoctorHomeFragment.class).binding.llProfileAsPatient.performClick();
        await(() -> shown(dashboard, DoctorProfileFragment.class) != null
                && shown(dashboard, DoctorProfileFragment.class).doctor != null);
        DoctorProfileFragment profile = shown(dashboard, DoctorProfileFragment.class);
        assertNotNull("the fetched doctor", profile.doctor);
        FragmentDoctorProfileBinding binding = (FragmentDoctorProfileBinding) profile.binding;
        assertEquals("Dr. Nadia Rahman", binding.tvName.getText().toString());
        assertEquals("A-51001", binding.tvRegNumber.getText().toString());
        await(() -> binding.tabLayout.getTabCount() == 3 && "Info".contentEquals(binding.tabLayout.getTabAt(0).getText()));
        assertEquals("Info", binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Reviews", binding.tabLayout.getTabAt(2).getText().toString());

        // The reviews tab's count and star bars, from the doctor's twelve reviews (seven of five stars).
        binding.tabLayout.getTabAt(2).select();
        Supplier<View> reviews = () -> profile.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoctorReviewFragment && f.getView() != null).map(Fragment::getView).findFirst().orElse(null);
        await(() -> reviews.get() != null);
        assertEquals("(12)", ((TextView) reviews.get().findViewById(R.id.tv_total_rating)).getText().toString());
        assertEquals(58, ((ProgressBar) reviews.get().findViewById(R.id.pb5)).getProgress());
    }
}
