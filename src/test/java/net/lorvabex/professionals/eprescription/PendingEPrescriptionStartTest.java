package net.lorvabex.professionals.eprescription;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import app.databinding.DialogUpdatePatientInfoBinding;
import app.patientinfo.dialog.DialogUpdatePatientInfo;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddManagementPlanFragment;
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
 * then listed (two of them), a management plan added; the preview lists both medicines; submitted from it, the
 * visit stays submitted.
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
        // The page scrolls: the finger swipes it until the view shows, then taps (so below).
        for (String medicine : new String[] {"Napa", "Seclo"}) {
            swipeTo(page.requireView().findViewById(R.id.tv_enter_medicine));
            tap(page.requireView().findViewById(R.id.tv_enter_medicine));
            EPrescriptionMedicineSearchFragment search = start.shown("EPSM");
            search.etMedicine.setText(medicine);
            await(() -> search.rvMedicineSearch.getChildCount() > 0 && hasText(search.rvMedicineSearch.getChildAt(0), medicine));
            tap(search.rvMedicineSearch.getChildAt(0).findViewById(R.id.cl_root));

            EPrescriptionAddMedicineFragment add = start.shown("EPAM");
            add.frequencyInput.setText("1+0+1");
            swipeTo(add.rbContinue);
            tap(add.rbContinue);
            swipeTo(add.btn_add_medicine);
            tap(add.btn_add_medicine);
            await(() -> page.getView() != null && page.getView().isShown() && !page.medicines.isEmpty()
                    && hasText(page.requireView().findViewById(R.id.rv_rx), medicine));
        }

        await(() -> page.medicines.size() == 2 && ((RecyclerView) page.requireView().findViewById(R.id.rv_rx)).getChildCount() == 2);
        assertEquals(2, page.medicines.size());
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
        swipeTo(page.rvChiefComplaintSearch.getChildAt(0));
        tap(page.rvChiefComplaintSearch.getChildAt(0).findViewById(R.id.tv_name));
        await(() -> !page.complaintList.isEmpty());
        swipeTo(page.btnNo);
        tap(page.btnNo);
        // The patient's info: the edit icon's dialog, a weight typed and submitted, which the page then shows.
        swipeTo(page.btnEditPatientInfo);
        tap(page.btnEditPatientInfo);
        await(() -> page.getChildFragmentManager().findFragmentByTag("DANP") instanceof DialogUpdatePatientInfo
                && page.getChildFragmentManager().findFragmentByTag("DANP").getView() != null);
        DialogUpdatePatientInfoBinding info = DialogUpdatePatientInfo.binding(
                (DialogUpdatePatientInfo) page.getChildFragmentManager().findFragmentByTag("DANP"));
        info.etPatientWeight.setText("62");
        swipeTo(info.btnSubmit);
        tap(info.btnSubmit);
        await(() -> page.tvPatientDetails.getText().toString().contains("Weight: 62"));
        assertTrue(page.tvPatientDetails.getText().toString(), page.tvPatientDetails.getText().toString().contains("Weight: 62"));
        // The management plan opens usable: back returns to the page; opened again, a typed plan is added and shown.
        swipeTo(page.requireView().findViewById(R.id.tv_management));
        tap(page.requireView().findViewById(R.id.tv_management));
        tap(start.shown("EPDMP").requireView().findViewById(R.id.img_back_button));
        await(() -> page.getView().isShown());
        assertTrue("back from the plan", page.getView().isShown());
        tap(page.requireView().findViewById(R.id.tv_management));
        EPrescriptionAddManagementPlanFragment plan = start.shown("EPDMP");
        // The editor's page tells of the typed words as the rich editor's script does.
        shadowOf(plan.etManagementPlan).getWebViewClient().shouldOverrideUrlLoading(plan.etManagementPlan, "re-callback://Rest and fluids");
        tap(plan.btnAddManagementPlan);
        await(() -> page.getView().isShown() && page.tvManagementPlanData.getText().toString().contains("Rest and fluids"));
        assertEquals("Rest and fluids", page.tvManagementPlanData.getText().toString());

        tap(page.requireView().findViewById(R.id.tv_proceed_next));
        Fragment preview = start.shown("EPP");
        // The preview lists both medicines.
        RecyclerView rx = preview.requireView().findViewById(R.id.rv_rx);
        await(() -> rx.getChildCount() == 2);
        assertTrue(hasText(rx, "Napa") && hasText(rx, "Seclo"));
        for (int row = 0; row < 2; row++) {
            swipeTo(rx.getChildAt(row));
            assertTrue("row " + row + " in reach", rx.getChildAt(row).getGlobalVisibleRect(new android.graphics.Rect()));
        }
        View submit = preview.requireView().findViewById(R.id.tv_submit);
        swipeTo(submit);
        tap(submit);
        await(() -> tabs.getView() != null);
        long settled = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals("submitted", start.call("GET", "patients/visits/101", null).getAsJsonObject("data")
                .get("prescription_status").getAsString());
    }

    /** The other option, the prescription's upload: after "No" to the follow-up, "Yes" still shows its durations. */
    @Test
    public void theUploadOptionsFollowUpCanBeAnsweredAgain() throws Exception {
        tap(start.prescriptionOptions().requireView().findViewById(R.id.cl_upload_prescription));
        View upload = start.shown("AY").requireView();
        for (int answer : new int[] {R.id.txt_no, R.id.txt_yes}) {
            swipeTo(upload.findViewById(answer));
            tap(upload.findViewById(answer));
        }
        RecyclerView durations = upload.findViewById(R.id.rv_follow_up_duration);
        assertTrue(durations.isShown() && durations.getChildCount() > 0);
    }
}
