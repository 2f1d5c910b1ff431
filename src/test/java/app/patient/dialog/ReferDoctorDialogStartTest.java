/*
 * Exercises both referral paths of the e-prescription screen through the PrescriptionStart
 * harness, which opens the prescription tabs and whose call helper reads the stub server's
 * records. Each test taps Refer now, waits for the dialog fragment tagged BSRTDH in the page's
 * child fragment manager, then picks one of its two layers. layer_right reveals the page's own
 * hospital form; layer_left opens the departments list tagged EPSSBD and from it the doctor list
 * tagged EPRP. Both tests check what the card shows and, through referring and referredTo, what
 * the server saved for the first pending visit's prescription.
 */
package app.patient.dialog;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.PrescriptionStart;
import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * "Refer now" on the e-prescription: the dialog's other-doctor choice opens its form, its listed-doctor choice the
 * departments, a department's doctors and fees; the stand-in keeps either referral. The card shows only "Refer now"
 * before a referral, the referral alone after it, and "Refer now" again once it is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferDoctorDialogStartTest {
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
    public void theDialogsOtherDoctorChoiceRefersThePatient() throws Exception {
        NewEPrescriptionFragment page = PrescriptionStart.tab(start.prescriptionTabs(), NewEPrescriptionFragment.class);
        // Refer now may lie below the window, so it is brought into reach before its visibility is
        // asserted and it is tapped.
        swipeTo(page.requireView().findViewById(R.id.btn_refer_now));
        // Before a referral the card shows only the way to refer.
        assertTrue("only Refer now", page.requireView().findViewById(R.id.btn_refer_now).isShown() && !page.tvDoctorName.isShown()
                && !page.btnAddRefer.isShown() && !page.etDoctorHospitalName.isShown());
        tap(page.requireView().findViewById(R.id.btn_refer_now));
        // The wait also requires the view, since the fragment can be found by its tag before its
        // view exists, and the tap below needs that view.
        await(() -> page.getChildFragmentManager().findFragmentByTag("BSRTDH") != null
                && page.getChildFragmentManager().findFragmentByTag("BSRTDH").getView() != null);
        Fragment dialog = page.getChildFragmentManager().findFragmentByTag("BSRTDH");
        // layer_right leads back to the page's hospital-name field rather than to a list of
        // doctors.
        tap(dialog.requireView().findViewById(R.id.layer_right));

        await(() -> page.etDoctorHospitalName.isShown());
        page.etDoctorHospitalName.setText("Square Hospital");
        ((EditText) page.requireView().findViewById(R.id.et_note_for_doctor)).setText("Cardiology review");
        swipeTo(page.requireView().findViewById(R.id.add_refer));
        tap(page.requireView().findViewById(R.id.add_refer));

        // Assigned inside the await lambda, which can only write into an array slot; it keeps the
        // reading that ended the wait, so the assertion checks that same value.
        String[] referredTo = new String[1];
        await(() -> (referredTo[0] = referredTo()) != null);
        assertEquals("Square Hospital", referredTo[0]);
        // The card shows that referral alone; its delete brings back the way to refer.
        await(() -> page.tvDoctorName.isShown());
        assertTrue("the referral alone", "Square Hospital".contentEquals(page.tvDoctorName.getText())
                && !page.requireView().findViewById(R.id.btn_refer_now).isShown() && !page.etDoctorHospitalName.isShown());
        swipeTo(page.requireView().findViewById(R.id.iv_delete));
        tap(page.requireView().findViewById(R.id.iv_delete));
        // Waits on both the server record and the card, so the final check runs only once the
        // deletion has reached both.
        await(() -> referring() == null && page.requireView().findViewById(R.id.btn_refer_now).isShown());
        assertTrue("Refer now again", page.requireView().findViewById(R.id.btn_refer_now).isShown() && !page.tvDoctorName.isShown());
    }

    @Test
    public void aListedDoctorOfADepartmentIsReferred() throws Exception {
        NewEPrescriptionFragment page = PrescriptionStart.tab(start.prescriptionTabs(), NewEPrescriptionFragment.class);
        swipeTo(page.requireView().findViewById(R.id.btn_refer_now));
        tap(page.requireView().findViewById(R.id.btn_refer_now));
        await(() -> page.getChildFragmentManager().findFragmentByTag("BSRTDH") != null
                && page.getChildFragmentManager().findFragmentByTag("BSRTDH").getView() != null);
        tap(page.getChildFragmentManager().findFragmentByTag("BSRTDH").requireView().findViewById(R.id.layer_left));

        // The departments, Medicine's doctors (the best rated first) and fee panels, then that doctor.
        RecyclerView departments = start.shown("EPSSBD").requireView().findViewById(R.id.rv_specialties);
        // The server holds two departments, and the first row is expected to be Medicine.
        await(() -> departments.getChildCount() == 2);
        assertTrue(PrescriptionStart.hasText(departments.getChildAt(0), "Medicine"));
        // The tap goes to container_specialty inside the row, and its size is checked first so the
        // tap lands on a laid-out view.
        View medicine = departments.getChildAt(0).findViewById(R.id.container_specialty);
        assertTrue("the row's tap target", medicine.getWidth() > 0 && medicine.getHeight() > 0);
        tap(medicine);
        ReferPatientFragment doctors = start.shown("EPRP");
        RecyclerView list = doctors.requireView().findViewById(R.id.rv_doctors);
        View[] first = new View[1];
        // Waits for the fee panel and the doctor's row together; first[0] keeps the row it found,
        // so the rating check uses that same view.
        await(() -> doctors.requireView().findViewById(R.id.layer_specialist).isShown()
                && (first[0] = PrescriptionStart.row(list, "Dr. Mahmudul Hasan")) != null);
        assertTrue("the specialist fee panel", doctors.requireView().findViewById(R.id.layer_specialist).isShown());
        assertEquals("no reviews, no rating", View.GONE, first[0].findViewById(R.id.txt_rating).getVisibility());
        // The search keeps the doctors the typed name matches, and all again once it is cleared.
        EditText search = doctors.requireView().findViewById(R.id.et_search);
        // The wait needs one row gone and the other still present, so an empty list does not
        // satisfy it.
        search.setText("Farhana");
        await(() -> PrescriptionStart.row(list, "Dr. Mahmudul Hasan") == null && PrescriptionStart.row(list, "Dr. Farhana Islam") != null);
        assertEquals(null, PrescriptionStart.row(list, "Dr. Mahmudul Hasan"));
        search.setText("");
        // The row is looked up again after the search is cleared, since the list may have rebound
        // its views and the earlier one may no longer show that doctor.
        await(() -> (first[0] = PrescriptionStart.row(list, "Dr. Mahmudul Hasan")) != null && PrescriptionStart.row(list, "Dr. Farhana Islam") != null);
        tap(first[0]);

        await(() -> "Dr. Mahmudul Hasan".contentEquals(page.tvDoctorName.getText()) && referring() != null);
        assertEquals("Dr. Mahmudul Hasan", page.tvDoctorName.getText().toString());
        // 13 is the id the server holds for the tapped doctor, which ties the saved referral to
        // the chosen row and not just to the name on the card.
        assertEquals(13, referring().get("referred_doctor_id").getAsInt());
        assertTrue("the doctor, no Refer now", page.tvDoctorName.isShown() && !page.requireView().findViewById(R.id.btn_refer_now).isShown());
    }

    /** The referral of visit 101's prescription at the stand-in, if any. */
    private JsonObject referring() {
        // Takes the first pending visit, reads its prescription's ref and fetches that
        // prescription; a referring value that is not a JSON object, such as JSON null, counts as
        // no referral.
        try {
            JsonObject visit = start.call("GET", "doctors/visits/prescriptions/pending", null).getAsJsonArray("data").get(0).getAsJsonObject();
            JsonElement refer = start.call("GET", "eprescription/prescriptions/" + visit.getAsJsonObject("prescription").get("ref").getAsString(), null)
                    .getAsJsonObject("data").getAsJsonObject("prescription").get("referring");
            return refer.isJsonObject() ? refer.getAsJsonObject() : null;
        } catch (Exception e) {
            // Exceptions from call are rethrown unchecked so the method can run inside await's
            // lambdas.
            throw new IllegalStateException(e);
        }
    }

    /** Where the referral of visit 101's prescription at the stand-in sends the patient, if any. */
    private String referredTo() {
        JsonObject refer = referring();
        // Null while no referral is saved, which keeps the await in the first test polling.
        return refer == null ? null : refer.get("referred_to").getAsString();
    }
}
