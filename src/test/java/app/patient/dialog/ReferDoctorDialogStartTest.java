package app.patient.dialog;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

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

/** "Refer now" on the e-prescription: the dialog's other-doctor choice opens its form, whose referral the stand-in keeps. */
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
        page.requireView().findViewById(R.id.btn_refer_now).performClick();
        await(() -> page.getChildFragmentManager().findFragmentByTag("BSRTDH") != null
                && page.getChildFragmentManager().findFragmentByTag("BSRTDH").getView() != null);
        Fragment dialog = page.getChildFragmentManager().findFragmentByTag("BSRTDH");
        dialog.requireView().findViewById(R.id.layer_right).performClick();

        await(() -> page.etDoctorHospitalName.isShown());
        page.etDoctorHospitalName.setText("Square Hospital");
        ((EditText) page.requireView().findViewById(R.id.et_note_for_doctor)).setText("Cardiology review");
        page.requireView().findViewById(R.id.add_refer).performClick();

        String[] referredTo = new String[1];
        await(() -> (referredTo[0] = referredTo()) != null);
        assertEquals("Square Hospital", referredTo[0]);
    }

    /** The referral of visit 101's prescription at the stand-in, if any. */
    private String referredTo() {
        try {
            JsonObject visit = start.call("GET", "doctors/visits/prescriptions/pending", null).getAsJsonArray("data").get(0).getAsJsonObject();
            String ref = visit.getAsJsonObject("prescription").get("ref").getAsString();
            JsonElement refer = start.call("GET", "eprescription/prescriptions/" + ref, null).getAsJsonObject("data")
                    .getAsJsonObject("prescription").get("referring");
            return refer.isJsonObject() ? refer.getAsJsonObject().get("referred_to").getAsString() : null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
