package app.doctor.callbacks;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.PrescriptionStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The e-prescription's chat tab: a typed message goes to the patient as the signed-in doctor's and is listed. */
@RunWith(RobolectricTestRunner.class)
public class ChatStartTest {
    private PrescriptionStart start;

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    @Test
    public void theDoctorSendsAChatMessage() throws Exception {
        start = new PrescriptionStart();
        Fragment tabs = start.prescriptionTabs();
        ChatFragment chat = chatTab(tabs);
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

    /**
     * The patient sent two messages, of 2 and 3 photos (files the stand-in holds): a photo's tap shows it in the tabs'
     * panel over the pager, the chat list keeping its size; the panel's close hides it, the rows keep their photos'
     * size, and another photo's tap shows that one. Scrolled back, the first message heads its day, the 1st with its
     * ordinal.
     */
    @Test
    public void aPatientsPhotosShowOneAfterAnother() throws Exception {
        int port = PrescriptionStart.freePort();
        String photo = "{\"type\": \"image\", \"url\": \"http://127.0.0.1:" + port + "/storage/profile-photos/1/nadia-rahman.jpg\"}";
        JsonObject seed = PrescriptionStart.seed();
        seed.add("chat_messages", JsonParser.parseString("[{\"id\": 1, \"visit_id\": 101, \"user_id\": 2, \"sender_id\": 2, "
                + "\"attachments\": [" + photo + ", " + photo + "], \"created_at\": \"2024-06-01T10:05:00Z\"}, {\"id\": 2, "
                + "\"visit_id\": 101, \"user_id\": 2, \"sender_id\": 2, \"attachments\": [" + photo + ", " + photo + ", " + photo
                + "], \"created_at\": \"2024-06-01T10:06:00Z\"}]"));
        start = new PrescriptionStart(seed, port);
        Fragment tabs = start.prescriptionTabs();
        ChatFragment chat = chatTab(tabs);
        RecyclerView list = chat.requireView().findViewById(R.id.chat_recycler_view);
        await(() -> !photos(list).isEmpty());
        int height = list.getHeight();
        View panel = tabs.requireView().findViewById(R.id.view_download);
        View preview = panel.findViewById(R.id.layout_prescription);
        ImageView image = panel.findViewById(R.id.img_prescription);

        tap(photos(list).get(0));
        assertTrue("the photo's preview", preview.isShown() && image.isShown());
        assertEquals("the chat list keeps its size", height, list.getHeight());
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue("the preview's photo at its size", image.getWidth() >= 100 && image.getHeight() >= 100);
        // A finger on the preview, at its centre and where a chat photo lies beneath it, meets the panel.
        Drawable photoShown = image.getDrawable();
        tap(image);
        tap(photos(list).get(0));
        assertSame("the panel takes the touch: the same photo stays", photoShown, image.getDrawable());
        tap(panel.findViewById(R.id.btn_view_prescription));
        assertFalse("closed", preview.isShown());

        // The other message's photos come as the finger scrolls the list; each is laid out at its size.
        while (photos(list).stream().allMatch(p -> photosOfItsMessage(p) == 3) && list.canScrollVertically(-1)) {
            PrescriptionStart.swipe(list, -1);
        }
        List<View> shown = photos(list);
        assertTrue(shown.size() >= 2);
        for (View p : shown) assertTrue("a photo laid out at its size", p.getWidth() >= 100 && p.getHeight() >= 100);
        View second = shown.get(0);
        assertEquals("a photo of the message of two", 2, photosOfItsMessage(second));
        tap(second);
        assertTrue("the second photo's preview", preview.isShown());

        // The first message's day, the 1st, takes its ordinal.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sat 01st Jun", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_day))
                .getText().toString());
    }

    /**
     * The chat alone (the queue row's chat icon): message 901 of photos, then 903 with a PDF. A photo's tap shows it in
     * the panel's image (not its PDF view); the PDF's tap shows the time of the message that holds it.
     */
    @Test
    public void theChatAloneShowsAPhotoAndAPdfsOwnMessage() throws Exception {
        int port = PrescriptionStart.freePort();
        String file = "\"url\": \"http://127.0.0.1:" + port + "/storage/profile-photos/1/nadia-rahman.jpg\"";
        // A PDF that the stand-in does not hold: the host has no PDF renderer (the platform's is native).
        String pdf = "\"url\": \"http://127.0.0.1:" + port + "/storage/chat-files/report.pdf\"";
        JsonObject seed = PrescriptionStart.seed();
        seed.add("chat_messages", JsonParser.parseString("[{\"id\": 901, \"visit_id\": 101, \"user_id\": 2, "
                + "\"sender_id\": 2, \"attachments\": [{\"id\": 1, \"type\": \"image\", " + file + "}, {\"id\": 2, "
                + "\"type\": \"image\", " + file + "}], \"created_at\": \"2024-06-01T11:05:00Z\"}, {\"id\": 903, "
                + "\"visit_id\": 101, \"user_id\": 2, \"sender_id\": 2, \"attachments\": [{\"id\": 3, \"type\": \"pdf\", "
                + pdf + "}], \"created_at\": \"2024-06-01T11:07:00Z\"}]"));
        JsonObject visit = null;
        for (com.google.gson.JsonElement each : seed.getAsJsonArray("visits")) {
            if (each.getAsJsonObject().get("id").getAsInt() == 101) visit = each.getAsJsonObject();
        }
        visit.add("patient", JsonParser.parseString("{\"id\": 2, \"name\": \"Karim Uddin\"}"));
        start = new PrescriptionStart(app.audiocall.AudioCallStartTest.inQueue(seed, visit), port);
        start.dashboard();
        Fragment queueScreen = start.shown("X");
        RecyclerView rows = queueScreen.requireView().findViewById(R.id.rv_queue_list);
        await(() -> rows.getChildCount() > 0);
        tap(rows.getChildAt(0).findViewById(R.id.img_chat));
        ChatFragment chat = (ChatFragment) start.shown("AH");
        RecyclerView list = chat.requireView().findViewById(R.id.chat_recycler_view);
        await(() -> !photos(list).isEmpty());
        View panel = chat.requireView().findViewById(R.id.view_download);
        ImageView image = panel.findViewById(R.id.img_prescription);

        tap(photos(list).get(0));
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue("the photo's preview", image.isShown() && image.getDrawable() instanceof BitmapDrawable);
        assertFalse("not as a PDF", panel.findViewById(R.id.pdf_view).isShown());
        // Its Download saves it and closes the panel, which lay over the list.
        tap(panel.findViewById(R.id.ll_download));
        await(() -> !panel.findViewById(R.id.layout_prescription).isShown());

        View pdfRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView pdfs = list.getChildAt(i).findViewById(R.id.rv_attachments_pdf);
            if (pdfs != null && pdfs.isShown() && pdfs.getChildCount() > 0) pdfRow = pdfs.getChildAt(0);
        }
        tap(pdfRow);
        String date = ((android.widget.TextView) panel.findViewById(R.id.txt_date)).getText().toString();
        assertTrue(date, date.matches("Sent on \\d{1,2}:07 [AP]M"));
    }

    /**
     * The chat's tab (the first), taken by the finger, once the pager has slid there (its slide moves on each drawn
     * frame, computeScroll, which Robolectric does not draw).
     */
    private static ChatFragment chatTab(Fragment tabs) throws Exception {
        ChatFragment chat = PrescriptionStart.tab(tabs, ChatFragment.class);
        ViewPager pager = tabs.requireView().findViewById(R.id.view_pager);
        tap(((TabLayout) tabs.requireView().findViewById(R.id.tab_layout)).getTabAt(0).view);
        int[] at = new int[2];
        await(() -> {
            pager.computeScroll();
            chat.requireView().getLocationOnScreen(at);
            return at[0] == 0;
        });
        return chat;
    }

    /** How many photos the message of that photo holds (its grid's). */
    private static int photosOfItsMessage(View photo) {
        return ((RecyclerView) photo.getParent().getParent().getParent()).getAdapter().getItemCount();
    }

    /** The photos laid out in the chat list whose centres lie in its shown part, from the top. */
    private static List<View> photos(RecyclerView list) {
        List<View> found = new ArrayList<>();
        Rect shown = new Rect();
        list.getGlobalVisibleRect(shown);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView grid = list.getChildAt(i).findViewById(R.id.rv_attachments);
            for (int j = 0; grid != null && grid.isShown() && j < grid.getChildCount(); j++) {
                View photo = grid.getChildAt(j).findViewById(R.id.img_attachment);
                int[] at = new int[2];
                photo.getLocationOnScreen(at);
                if (shown.contains(at[0] + photo.getWidth() / 2, at[1] + photo.getHeight() / 2)) found.add(photo);
            }
        }
        return found;
    }
}
