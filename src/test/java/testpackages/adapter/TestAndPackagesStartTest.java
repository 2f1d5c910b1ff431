/*
 * Uses one PrescriptionStart per test, created in setUp and stopped in tearDown. It supplies the
 * prescription tabs and a call helper for requests to the server. The test opens the investigation
 * field on NewEPrescriptionFragment and waits for the tests-and-packages sheet, a child fragment
 * under its tag. It picks the first row and proceeds. Then it checks both the page's investigation
 * list and the prescription stored on the server, found through the pending prescriptions' ref.
 */
package testpackages.adapter;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import app.databinding.TestAndPackagesBinding2;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.PrescriptionStart;
import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The e-prescription's tests-and-packages sheet: a picked test, on proceed, is stored at the stand-in and listed. */
@RunWith(RobolectricTestRunner.class)
public class TestAndPackagesStartTest {
    private PrescriptionStart start;

    @Before
    public void setUp() throws Exception {
        start = new PrescriptionStart();
    }

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    @Test
    public void aPickedTestReachesThePrescription() throws Exception {
        NewEPrescriptionFragment page = PrescriptionStart.tab(start.prescriptionTabs(), NewEPrescriptionFragment.class);
        swipeTo(page.requireView().findViewById(R.id.et_investigation));
        tap(page.requireView().findViewById(R.id.et_investigation));
        // Looked up in the page's child fragment manager, since the page shows the sheet; the wait
        // also requires the sheet's view to exist.
        await(() -> page.getChildFragmentManager().findFragmentByTag("TestAndPackagesDialogFragment") instanceof ScreenFragment
                && ((ScreenFragment) page.getChildFragmentManager().findFragmentByTag("TestAndPackagesDialogFragment")).getView() != null);
        ScreenFragment sheet = (ScreenFragment) page.getChildFragmentManager().findFragmentByTag("TestAndPackagesDialogFragment");
        TestAndPackagesBinding2 binding = sheet.getBinding();
        // The rows arrive asynchronously, so the first child is awaited before it is measured or
        // tapped.
        await(() -> binding.rvItems.getChildCount() > 0);
        // The filter sits below the search box, and a row is a row, not the list's height.
        assertTrue(binding.btnSecondFilter.getTop() >= binding.searchView.getBottom()
                && binding.rvItems.getChildAt(0).getHeight() < binding.rvItems.getHeight());
        // Taps the first row; the checks below expect it to be the blood count test.
        tap(binding.rvItems.getChildAt(0));
        // Proceed stays disabled until the pick registers.
        await(binding.btnProceed::isEnabled);
        // The sheet opens half up, proceed below the window: the finger drags the list up, which raises the sheet.
        PrescriptionStart.swipe(binding.rvItems, 1);
        tap(binding.btnProceed);

        RecyclerView listed = page.requireView().findViewById(R.id.rv_investigation);
        // The page list is checked for the short name, while the server's record below carries the
        // full name with its abbreviation.
        await(() -> PrescriptionStart.hasText(listed, "Complete Blood Count"));
        assertTrue(PrescriptionStart.hasText(listed, "Complete Blood Count"));
        // The first pending prescription's ref identifies the prescription this page is writing;
        // its stored investigations are read next.
        String ref = start.call("GET", "doctors/visits/prescriptions/pending", null).getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonObject("prescription").get("ref").getAsString();
        JsonArray stored = start.call("GET", "eprescription/prescriptions/" + ref, null).getAsJsonObject("data")
                .getAsJsonObject("prescription").getAsJsonArray("investigations");
        // The picked test must be the first stored investigation.
        assertEquals("Complete Blood Count (CBC)", stored.get(0).getAsJsonObject().get("name").getAsString());
    }
}
