/*
 * Drives a doctor through uploading a photo of a written prescription for visit 101, against a
 * stub server whose seed gives that visit two image attachments. setUp edits the seed and starts
 * the server and app before each test, and tearDown stops them. The test goes from the
 * prescription options to the upload screen, opens the problem panel and a photo preview, answers
 * the follow-up, picks and crops a gallery photo, then submits. Activities the app starts are
 * built by hand through opened, and their results are passed back by hand in the order crop,
 * picker, dashboard.
 */
package net.lorvabex.professionals.eprescription;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.swipeTo;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.ImagePickerActivity;
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The pending visit's other option, the written prescription's photo uploaded (a process of its own, as each start). */
@RunWith(RobolectricTestRunner.class)
public class UploadPrescriptionStartTest {
    private PrescriptionStart start;

    @Before
    public void setUp() throws Exception {
        // Visit 101 came with two photos (a file the stand-in holds).
        int port = PrescriptionStart.freePort();
        // The port is picked before the server starts so that the attachment links can point at
        // the server's own address; both attachments use the same file.
        String photo = "\"http://127.0.0.1:" + port + "/storage/profile-photos/1/nadia-rahman.jpg\"";
        JsonObject seed = PrescriptionStart.seed();
        // Only visit 101 gets attachments. If the seed had no such visit, it would go unchanged
        // and the two-photo assertion below would fail.
        for (JsonElement visit : seed.getAsJsonArray("visits")) {
            if (visit.getAsJsonObject().get("id").getAsInt() != 101) continue;
            visit.getAsJsonObject().add("attachments", JsonParser.parseString("[{\"id\": 1, \"type\": \"image\", \"src\": "
                    + photo + "}, {\"id\": 2, \"type\": \"image\", \"src\": " + photo + "}]"));
        }
        // The same port goes to the server, so it listens where the photo links point.
        start = new PrescriptionStart(seed, port);
    }

    @After
    public void tearDown() throws Exception {
        // Without retrofit, this clears the database and viewmodel factory statics but keeps the
        // app's Retrofit.
        start.stop();
    }

    /**
     * The options list both of the visit's photos; the other option, the prescription's upload: the visit card's first
     * tap opens its problem panel, a photo's preview shows in sight; its result shows only after Submit, in sight; after
     * "No" to the follow-up, "Yes" still shows its durations; a photo from the gallery is uploaded.
     */
    @Test
    @Config(shadows = FileImageDecoder.class)
    public void theUploadShowsItsResultOnlyAfterSubmit() throws Exception {
        // This finishes visit 101's call, opens the dashboard and taps its pending banner.
        Fragment options = start.prescriptionOptions();
        RecyclerView photos = options.requireView().findViewById(R.id.rv_attachments);
        await(() -> photos.getChildCount() == 2);
        // await gives up silently after 30 s, so this assertion is what reports a list that never
        // laid out both photos.
        assertEquals("both photos laid out", 2, photos.getChildCount());
        tap(options.requireView().findViewById(R.id.cl_upload_prescription));
        UploadPrescriptionFragment screen = start.shown("AY");
        View upload = screen.requireView();
        // These hold the upload state, the result, the withdraw-details prompt and the photo
        // preview, and none may show before anything is tapped.
        int[] result = {R.id.uploading_layout, R.id.btn_back_to_queue, R.id.cl_add_withdraw_details, R.id.layout_root};
        for (int id : result) assertFalse(upload.getResources().getResourceEntryName(id), upload.findViewById(id).isShown());
        // The visit card's first tap opens its problem panel; a tap on a photo there opens its preview over the form.
        assertFalse("the problem panel starts closed", upload.findViewById(R.id.cl_problem_description).isShown());
        tap(upload.findViewById(R.id.cl_visit_info));
        assertTrue("the problem panel", upload.findViewById(R.id.cl_problem_description).isShown());
        RecyclerView attachments = upload.findViewById(R.id.rv_attachment);
        await(() -> attachments.getChildCount() > 0);
        // Scrolling comes first because tap presses the view's centre on screen, and a centre
        // outside the window reaches nothing.
        swipeTo(attachments.getChildAt(0));
        tap(attachments.getChildAt(0));
        View preview = upload.findViewById(R.id.layout_root);
        await(() -> inSight(preview.findViewById(R.id.img_prescription)));
        assertTrue("the preview's image in sight", inSight(preview.findViewById(R.id.img_prescription)));
        tap(preview.findViewById(R.id.img_close));
        // "No" before "Yes" checks that choosing "Yes" after "No" still brings back the duration
        // list.
        for (int answer : new int[] {R.id.txt_no, R.id.txt_yes}) {
            swipeTo(upload.findViewById(answer));
            tap(upload.findViewById(answer));
        }
        RecyclerView durations = upload.findViewById(R.id.rv_follow_up_duration);
        assertTrue(durations.isShown() && durations.getChildCount() > 0);
        View firstDuration = durations.getChildAt(0).findViewById(R.id.txt_follow_up_duration);
        swipeTo(firstDuration);
        tap(firstDuration);

        // The photo: the camera's button (its permissions granted), "Choose from gallery", the gallery's photo, the crop.
        shadowOf(start.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        swipeTo(screen.btnTakePhoto);
        tap(screen.btnTakePhoto);
        AlertDialog[] choices = new AlertDialog[1];
        await(() -> (choices[0] = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && d.isShowing()).findFirst().orElse(null)) != null);
        // Index 1 of the dialog's list is taken as "Choose from gallery".
        tap(choices[0].getListView().getChildAt(1));
        ActivityController<ImagePickerActivity> picker = opened(ImagePickerActivity.class);
        Intent[] pick = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so started activities that are
        // not a GET_CONTENT pick are passed over here.
        await(() -> (pick[0] = shadowOf(start.app).getNextStartedActivity()) != null && Intent.ACTION_GET_CONTENT.equals(pick[0].getAction()));
        File image = new File(start.app.getExternalCacheDir(), "camera/prescription.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 40 by 30 PNG goes into the external cache and is shared through the app's
            // FileProvider authority, the package name plus ".provider".
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker.get()).receiveResult(pick[0], Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(start.app, start.app.getPackageName() + ".provider", image)));
        ActivityController<UCropActivity> crop = opened(UCropActivity.class);
        // The crop's result goes to the picker, then the picker's result goes to the dashboard,
        // which hosts the upload screen. This is the order the activities would return in.
        shadowOf(picker.get()).receiveResult(crop.get().getIntent(), shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());
        shadowOf(start.dashboard).receiveResult(picker.get().getIntent(), shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        // Both finished; the system closes them.
        crop.pause().stop().destroy();
        picker.pause().stop().destroy();
        // Submit is expected to become enabled once the cropped photo reaches the screen.
        await(() -> screen.btnSubmit.isEnabled());

        swipeTo(screen.btnSubmit);
        tap(screen.btnSubmit);
        // This is checked right after the tap, so the uploading state must be visible before the
        // upload finishes.
        assertTrue("the upload's state in sight", inSight(upload.findViewById(R.id.txt_uploading_prescription)));
        await(() -> upload.findViewById(R.id.btn_back_to_queue).isShown() || upload.findViewById(R.id.cl_add_withdraw_details).isShown());
        // When the withdraw-details prompt shows, "add later" dismisses it so that the
        // back-to-queue result can appear.
        if (upload.findViewById(R.id.cl_add_withdraw_details).isShown()) tap(upload.findViewById(R.id.btn_add_later));
        assertTrue("the upload's result in sight", inSight(upload.findViewById(R.id.btn_back_to_queue)));
    }

    /** The view shows with its centre inside the window's visible area (its root's height). */
    private static boolean inSight(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int y = at[1] + view.getHeight() / 2;
        // For example, in a root 800 high, a view at y 780 with height 60 has its centre at 810,
        // so it is out of sight even though isShown is true.
        return view.isShown() && view.getHeight() > 0 && y >= 0 && y < view.getRootView().getHeight();
    }

    /** The activity of that class that the app starts next, as the system starts it. */
    private <A extends Activity> ActivityController<A> opened(Class<A> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Started intents for other components, or with no component, are used up and skipped
        // until one names this class.
        await(() -> (next[0] = shadowOf(start.app).getNextStartedActivity()) != null && next[0].getComponent() != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        // setup runs the activity through create, start and resume, as the system would when it
        // shows the activity.
        return Robolectric.buildActivity(type, next[0]).setup();
    }
}
