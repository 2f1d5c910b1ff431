package app.doctor.callbacks;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.PrescriptionStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
        // The tabs open on the prescription: the finger takes the chat's tab (the first) and the pager slides there
        // (its slide moves on each drawn frame, computeScroll, which Robolectric does not draw).
        ViewPager pager = tabs.requireView().findViewById(R.id.view_pager);
        tap(((TabLayout) tabs.requireView().findViewById(R.id.tab_layout)).getTabAt(0).view);
        int[] at = new int[2];
        await(() -> {
            pager.computeScroll();
            chat.requireView().getLocationOnScreen(at);
            return at[0] == 0;
        });
        ((EditText) chat.requireView().findViewById(R.id.et_message)).setText("Please take rest");
        tap(chat.requireView().findViewById(R.id.img_send));

        // The sent message joins the chat's list (the adapter's messages) as the server stored it.
        await(() -> chat.messages.stream().anyMatch(m -> m != null && "Please take rest".equals(m.getMessage())));
        assertTrue(chat.messages.stream().anyMatch(m -> m != null && "Please take rest".equals(m.getMessage())));
        RecyclerView list = chat.requireView().findViewById(R.id.chat_recycler_view);
        await(() -> PrescriptionStart.hasText(list, "Please take rest"));
        assertTrue("the list shows it", PrescriptionStart.hasText(list, "Please take rest"));
        JsonObject message = start.call("GET", "visits/101/chats/2", null).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("Please take rest", message.get("message").getAsString());
        assertEquals(1, message.get("sender_id").getAsInt());

        // A photo from the gallery (the attach button, "Choose from gallery") is sent; the link its message carries
        // answers the image.
        tap(chat.requireView().findViewById(R.id.img_camera));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(1));
        // The gallery opens (after the chat's permission ask).
        Intent[] gallery = new Intent[1];
        await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(start.dashboard).getNextStartedActivityForResult();
            if (next != null && Intent.ACTION_PICK.equals(next.intent.getAction())) gallery[0] = next.intent;
            return gallery[0] != null;
        });
        File image = new File(start.app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(image)));
        shadowOf(start.dashboard).receiveResult(gallery[0], Activity.RESULT_OK, picked);
        await(() -> chat.messages.stream().anyMatch(m -> m != null && m.attachments != null && !m.attachments.isEmpty()));
        String link = chat.messages.stream().filter(m -> m != null && m.attachments != null && !m.attachments.isEmpty())
                .findFirst().get().attachments.get(0).url;
        assertTrue(link, BitmapFactory.decodeStream(new URL(link).openStream()) != null);
    }
}
