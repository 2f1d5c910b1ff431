package app.doctor.callbacks;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.PrescriptionStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The e-prescription's chat tab: a typed message goes to the patient as the signed-in doctor's and is listed. */
@RunWith(RobolectricTestRunner.class)
public class ChatStartTest {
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
    public void theDoctorSendsAChatMessage() throws Exception {
        Fragment tabs = start.prescriptionTabs();
        ChatFragment chat = PrescriptionStart.tab(tabs, ChatFragment.class);
        ((EditText) chat.requireView().findViewById(R.id.et_message)).setText("Please take rest");
        chat.requireView().findViewById(R.id.img_send).performClick();

        // The sent message joins the chat's list (the adapter's messages) as the server stored it.
        await(() -> chat.messages.stream().anyMatch(m -> m != null && "Please take rest".equals(m.getMessage())));
        assertTrue(chat.messages.stream().anyMatch(m -> m != null && "Please take rest".equals(m.getMessage())));
        JsonObject message = start.call("GET", "visits/101/chats/2", null).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("Please take rest", message.get("message").getAsString());
        assertEquals(1, message.get("sender_id").getAsInt());
    }
}
