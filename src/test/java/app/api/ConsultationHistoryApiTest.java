/*
 * Logs in, then sends the recent-visits request through DoctorApi's generic sendStringRequest with
 * a hand-built query. It parses the returned page and its single visit with the app's JSON mapper,
 * and finally fetches the prescription file with a plain HttpURLConnection from the URL the visit
 * carries. Login runs first so the request goes with a logged-in session's headers. await here
 * only waits for the callback, so each caller checks failureTitle itself.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import app.core.AppConstants;
import app.core.PreferenceStore;

import net.lorvabex.professionals.models.ModelVisit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.server.StubServer;

/**
 * DoctorApi asks for the doctor's recent visits the way ConsultationHistoryFragment does: the
 * callback gets data and meta re-wrapped, the visits parse as ModelVisit, and the prescription's
 * media src is a PDF the app can download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationHistoryApiTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    private static void await(AuthApiTest.Result result) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no callback within 15 s", result.done);
    }

    @Test
    public void recentVisitsArePagedAndThePrescriptionDownloads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthApiTest.Result login = new AuthApiTest.Result();
        new AuthApi(activity).login("01711000001", "secret123", login);
        await(login);
        assertNull(login.failureTitle);

        DoctorApi api = new DoctorApi(activity);
        AuthApiTest.Result recent = new AuthApiTest.Result();
        // The query asks for page 1 of one patient's visits; buildUrl gives the path, and the
        // query string is appended to it.
        api.sendStringRequest(api.buildUrl("doctors/visits/recent") + "?page=1&patient_person_id=31", 0, "BU",
                api.buildHeaders(activity), false, recent);
        await(recent);
        assertNull(recent.failureTitle);
        // data and meta arrive as JSON strings inside the callback's data, hence getString and a
        // second parse.
        JSONObject page = new JSONObject(recent.data);
        // last_page is a string, so it is parsed to an int before the single-page check.
        assertEquals(1, Integer.parseInt(new JSONObject(page.getString("meta")).getString("last_page")));
        JSONArray visits = new JSONArray(page.getString("data"));
        assertEquals(1, visits.length());
        // The app's shared mapper is used so the fields map onto ModelVisit as they do in the app.
        ModelVisit visit = PreferenceStore.getJsonMapper().fromJson(visits.getJSONObject(0).toString(), ModelVisit.class);
        assertEquals(100, visit.id);
        assertEquals("completed", visit.status);
        assertEquals("pdf", visit.prescription.media.type);

        HttpURLConnection connection = (HttpURLConnection) new URL(visit.prescription.media.src).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertEquals("application/pdf", connection.getContentType());
        try (InputStream in = connection.getInputStream()) {
            // ISO-8859-1 maps each byte to one character, so the binary PDF survives as text for
            // the checks below.
            String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            // %PDF- is the header every PDF file starts with.
            assertTrue(pdf.startsWith("%PDF-"));
            assertTrue(pdf.contains("Prescription RX-5001"));
        }
    }
}
