package net.lorvabex.professionals.eprescription;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.IntSupplier;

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
 * options, "write e-prescription" to the e-prescription page (only the sections that the doctor's permissions
 * answer lists), where a searched and picked medicine is added and
 * then listed (two of them), two complaints, diagnoses and advices picked, a management plan added, deleted and
 * added again; the preview lists every row; submitted from it, the visit stays submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingEPrescriptionStartTest {
    private PrescriptionStart start;

    @Before
    public void setUp() throws Exception {
        // The doctor's account may not write investigations.
        JsonObject seed = PrescriptionStart.seed();
        for (JsonElement type : seed.getAsJsonArray("eprescription/prescription-types")) {
            if ("investigation".equals(type.getAsJsonObject().get("section").getAsString())) type.getAsJsonObject().addProperty("allowed", 0);
        }
        start = new PrescriptionStart(seed);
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
        // The sections that the permissions answer lists show; investigations, left out, stay hidden.
        int[] allowed = {R.id.container_chief_complaint, R.id.container_diagnosis, R.id.containerRx, R.id.container_advice,
                R.id.container_management_plan, R.id.container_refer_to};
        await(() -> page.requireView().findViewById(R.id.container_refer_to).getVisibility() == View.VISIBLE);
        for (int section : allowed) {
            assertEquals(page.getResources().getResourceEntryName(section), View.VISIBLE, page.requireView().findViewById(section).getVisibility());
        }
        assertEquals("investigations", View.GONE, page.requireView().findViewById(R.id.container_investigation).getVisibility());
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

        // Two complaints, two diagnoses and two advices, each typed and picked; no follow-up; the preview's submit:
        // back on the tabs the visit stays submitted.
        pick(page.etChiefComplaintSearch, page.rvChiefComplaintSearch, "Fev", "Fever", null, () -> page.complaintList.size(), 1);
        pick(page.etChiefComplaintSearch, page.rvChiefComplaintSearch, "Head", "Headache", null, () -> page.complaintList.size(), 2);
        pick(page.etDiagnosis, page.rvDiagnosisSearch, "Viral", "Viral fever", null, () -> page.diagnoses.size(), 1);
        pick(page.etDiagnosis, page.rvDiagnosisSearch, "Migr", "Migraine", null, () -> page.diagnoses.size(), 2);
        pick(page.etAdvice, page.rvAdviceSearch, "water", "Drink plenty of water", page.ivAddAdvice, () -> page.adviceList.size(), 1);
        pick(page.etAdvice, page.rvAdviceSearch, "rest", "Take adequate rest", page.ivAddAdvice, () -> page.adviceList.size(), 2);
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
        // The management plan opens usable: back returns to the page; opened again, a typed plan is added and shown
        // alone; its edit icon opens it, and cleared and updated it is deleted: "No management plan added" alone; added
        // again.
        swipeTo(page.requireView().findViewById(R.id.tv_management));
        tap(page.requireView().findViewById(R.id.tv_management));
        tap(start.shown("EPDMP").requireView().findViewById(R.id.img_back_button));
        await(() -> page.getView().isShown());
        assertTrue("back from the plan", page.getView().isShown());
        assertTrue(page.tvNoManagementPlanAdded.isShown() && !page.requireView().findViewById(R.id.iv_edit_management_plna).isShown());
        plan(page, R.id.tv_management, "Rest");
        assertTrue("the plan alone", page.tvManagementPlanData.isShown() && !page.tvNoManagementPlanAdded.isShown());
        plan(page, R.id.iv_edit_management_plna, "");
        assertTrue("no plan", page.tvNoManagementPlanAdded.isShown() && !page.tvManagementPlanData.isShown());
        plan(page, R.id.tv_management, "Rest and fluids");
        assertEquals("Rest and fluids", page.tvManagementPlanData.getText().toString());

        tap(page.requireView().findViewById(R.id.tv_proceed_next));
        Fragment preview = start.shown("EPP");
        // The preview lists every row: both complaints, diagnoses, medicines and advices, each swiped into reach.
        RecyclerView rx = preview.requireView().findViewById(R.id.rv_rx);
        await(() -> rx.getChildCount() == 2);
        assertTrue(hasText(rx, "Napa") && hasText(rx, "Seclo"));
        for (int list : new int[] {R.id.rv_complain, R.id.rv_diagnosis, R.id.rv_rx, R.id.rv_advice}) {
            RecyclerView rows = preview.requireView().findViewById(list);
            await(() -> rows.getChildCount() == 2);
            for (int row = 0; row < 2; row++) {
                swipeTo(rows.getChildAt(row));
                assertTrue(rows.getResources().getResourceEntryName(list) + " row " + row + " in reach",
                        rows.getChildCount() == 2 && rows.getChildAt(row).getGlobalVisibleRect(new android.graphics.Rect()));
            }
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

    /**
     * A finger on the search box, the typed words, a tap on the found row (and on add, where the row only fills the
     * box); then the section lists count items.
     */
    private static void pick(EditText box, RecyclerView found, String typed, String name, View add, IntSupplier listed, int count)
            throws InterruptedException {
        swipeTo(box);
        tap(box);
        box.setText(typed);
        // The search answers what was typed (the box searches half a second after the last key).
        View[] row = new View[1];
        await(() -> found.isShown() && (row[0] = PrescriptionStart.row(found, name)) != null && found.getChildCount() == matching(found, typed));
        swipeTo(row[0]);
        tap(row[0].findViewById(R.id.tv_name));
        if (add != null) {
            swipeTo(add);
            tap(add);
        }
        await(() -> listed.getAsInt() == count);
        assertEquals(name, count, listed.getAsInt());
    }

    private static int matching(RecyclerView list, String typed) {
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), typed)) count++;
        }
        return count;
    }

    /** The plan screen opened by the page's view, the typed plan (the editor's script tells of it) and its button. */
    private void plan(NewEPrescriptionFragment page, int opener, String text) throws InterruptedException {
        swipeTo(page.requireView().findViewById(opener));
        tap(page.requireView().findViewById(opener));
        EPrescriptionAddManagementPlanFragment plan = start.shown("EPDMP");
        shadowOf(plan.etManagementPlan).getWebViewClient().shouldOverrideUrlLoading(plan.etManagementPlan, "re-callback://" + text);
        tap(plan.btnAddManagementPlan);
        await(() -> page.getView().isShown() && (text.isEmpty() ? page.tvNoManagementPlanAdded.isShown()
                : page.tvManagementPlanData.getText().toString().equals(text)));
    }
}
