package app.doctor.home;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.awaitOrFail;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.shown;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tapTab;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;

import android.app.Application;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.DoctorReviewFragment;
import app.account.ExperienceFragment2;
import app.databinding.FragmentDoctorProfileBinding;
import app.doctor.callbacks.DoctorProfileFragment;
import app.earnings.EarningsFragment;
import app.ui.adapters.EarningDetailsFragment;

import java.util.function.Supplier;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.PrescriptionStart;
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
 * (the earnings screen, a month's amount) and "profile as patient" (the doctor's public profile: its specialities under
 * "Working in", its experiences and reviews tabs).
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
        tapTab(dashboard, R.id.cl_item_1);
        await(() -> shown(dashboard, DoctorHomeFragment.class) != null);
        return dashboard;
    }

    @Test
    public void theEarningsScreenShowsTheChosenMonthsAmount() throws Exception {
        DashboardActivity dashboard = home();
        // "View all" lies below the window: the finger swipes the home up first.
        swipeTo(shown(dashboard, DoctorHomeFragment.class).binding.txtViewAllTodayEarnings);
        tap(shown(dashboard, DoctorHomeFragment.class).binding.txtViewAllTodayEarnings);
        await(() -> shown(dashboard, EarningsFragment.class) != null);
        EarningsFragment earnings = shown(dashboard, EarningsFragment.class);
        assertNotNull("the earnings screen", earnings);

        // The month strip runs from the doctor's member_since (January 2024); May 2024 is its fifth.
        RecyclerView months = earnings.getBinding().rvMonths;
        await(() -> months.getAdapter() != null && months.getAdapter().getItemCount() > 4);
        months.scrollToPosition(4);
        await(() -> months.findViewHolderForAdapterPosition(4) != null);
        tap(months.findViewHolderForAdapterPosition(4).itemView);
        await(() -> "Earned in May, 2024".contentEquals(earnings.getBinding().tvEarnedIn.getText())
                && "(4 visits)".contentEquals(earnings.getBinding().tvVisits.getText()));
        assertEquals("Earned in May, 2024", earnings.getBinding().tvEarnedIn.getText().toString());
        // The seed's four May 2024 payments less the platform charge, as the stand-in computes them.
        assertEquals("(4 visits)", earnings.getBinding().tvVisits.getText().toString());
        assertEquals("৳1,980", earnings.getBinding().tvEarnedThisMonth.getText().toString());

        // The month's day rows show; a day's row opens that day's consultations, whose rows show too.
        RecyclerView days = earnings.getBinding().rvPayments;
        awaitOrFail(() -> days.getChildCount() > 0 && days.getChildAt(0).getHeight() > 0);
        tap(days.getChildAt(0));
        awaitOrFail(() -> shown(dashboard, EarningDetailsFragment.class) != null
                && shown(dashboard, EarningDetailsFragment.class).getBinding().earningsList.getChildCount() > 0);
        RecyclerView consultations = shown(dashboard, EarningDetailsFragment.class).getBinding().earningsList;
        assertTrue("a consultation row of the day", consultations.getChildCount() > 0 && consultations.getChildAt(0).getHeight() > 0
                && consultations.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()));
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
        // The stored doctor's rating and review count, from her twelve reviews.
        assertEquals("4.3", home.binding.txtRating.getText().toString());
        assertEquals("(12)", home.binding.txtRatingCount.getText().toString());
        assertTrue(home.binding.txtRating.getWidth() > 0 && home.binding.txtRatingCount.getWidth() > 0);
    }

    @Test
    public void profileAsPatientShowsTheFetchedDoctorWithItsTabs() throws Exception {
        DashboardActivity dashboard = home();
        tap(shown(dashboard, DoctorHomeFragment.class).binding.llProfileAsPatient);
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

        // "Working in" lists the doctor's speciality, in reach; the Experiences tab shows both experiences.
        await(() -> binding.rvSpecialties.getChildCount() > 0);
        swipeTo(binding.rvSpecialties);
        assertTrue("Working in: Medicine", binding.rvSpecialties.getHeight() > 0
                && PrescriptionStart.hasText(binding.rvSpecialties, "Medicine"));
        swipeTo(binding.tabLayout.getTabAt(1).view);
        tap(binding.tabLayout.getTabAt(1).view);
        RecyclerView[] experiences = new RecyclerView[1];
        await(() -> (experiences[0] = profile.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExperienceFragment2 && f.getView() != null)
                .map(f -> (RecyclerView) f.requireView().findViewById(R.id.rv_experience)).findFirst().orElse(null)) != null
                && experiences[0].getChildCount() == 2);
        for (int row = 0; row < 2; row++) {
            swipeTo(experiences[0].getChildAt(row));
            assertTrue("experience " + row + " in reach", experiences[0].getChildAt(row).getGlobalVisibleRect(new android.graphics.Rect()));
        }
        assertTrue(PrescriptionStart.hasText(experiences[0], "Dhaka Medical College Hospital")
                && PrescriptionStart.hasText(experiences[0], "Square Hospitals Ltd."));

        // The reviews tab's count and star bars, from the doctor's twelve reviews (seven of five stars); the tabs lie
        // below the window, so the finger swipes the profile up first.
        swipeTo(binding.tabLayout.getTabAt(2).view);
        tap(binding.tabLayout.getTabAt(2).view);
        Supplier<View> reviews = () -> profile.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoctorReviewFragment && f.getView() != null).map(Fragment::getView).findFirst().orElse(null);
        await(() -> reviews.get() != null);
        assertEquals("(12)", ((TextView) reviews.get().findViewById(R.id.tv_total_rating)).getText().toString());
        assertEquals(58, ((ProgressBar) reviews.get().findViewById(R.id.pb5)).getProgress());
    }
}
