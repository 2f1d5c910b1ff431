package net.lorvabex.professionals.eprescription;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionMedicineSearchFragment;
import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After a finished video call the visit is pending: the dashboard's pending banner leads to the prescription
 * options, "write e-prescription" to the e-prescription page, where a searched and picked medicine is added and
 * then listed; submitted from the preview, the visit stays submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingEPrescriptionStartTest {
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
    public void thePendingBannerLeadsToTheEPrescriptionWhereAnAddedMedicineIsListed() throws Exception {
        Fragment tabs = start.prescriptionTabs();
        NewEPrescriptionFragment page = PrescriptionStart.tab(tabs, NewEPrescriptionFragment.class);
        await(() -> page.medicines != null);
        page.requireView().findViewById(R.id.tv_enter_medicine).performClick();

        EPrescriptionMedicineSearchFragment search = start.shown("EPSM");
        search.etMedicine.setText("Napa");
        await(() -> search.rvMedicineSearch.getChildCount() > 0);
        search.rvMedicineSearch.getChildAt(0).findViewById(R.id.cl_root).performClick();

        EPrescriptionAddMedicineFragment add = start.shown("EPAM");
        add.frequencyInput.setText("1+0+1");
        add.rbContinue.setChecked(true);
        add.btn_add_medicine.performClick();

        await(() -> page.medicines.size() == 1 && ((RecyclerView) page.requireView().findViewById(R.id.rv_rx)).getChildCount() == 1);
        assertEquals(1, page.medicines.size());
        assertTrue(PrescriptionStart.hasText(page.requireView().findViewById(R.id.rv_rx), "Napa"));
        JsonObject visit = start.call("GET", "doctors/visits/prescriptions/pending", null).getAsJsonArray("data")
                .get(0).getAsJsonObject();
        String ref = visit.getAsJsonObject("prescription").get("ref").getAsString();
        JsonObject prescription = start.call("GET", "eprescription/prescriptions/" + ref, null).getAsJsonObject("data")
                .getAsJsonObject("prescription");
        assertEquals("DRG-1", prescription.getAsJsonArray("drugs").get(0).getAsJsonObject().get("drug_ref").getAsString());

        // A chief complaint, no follow-up, the preview's submit: back on the tabs the visit stays submitted.
        page.etChiefComplaintSearch.setText("Fev");
        await(() -> page.rvChiefComplaintSearch.getChildCount() > 0);
        page.rvChiefComplaintSearch.getChildAt(0).findViewById(R.id.tv_name).performClick();
        await(() -> !page.complaintList.isEmpty());
        page.btnNo.performClick();
        page.requireView().findViewById(R.id.tv_proceed_next).performClick();
        start.shown("EPP").requireView().findViewById(R.id.tv_submit).performClick();
        await(() -> tabs.getView() != null);
        long settled = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals("submitted", start.call("GET", "patients/visits/101", null).getAsJsonObject("data")
                .get("prescription_status").getAsString());
    }
}
