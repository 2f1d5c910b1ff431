/*
 * Logs in against the StubServer, has ApplicationPresenter fetch the fields and legals configs,
 * reads the cached rows back through DatabaseProvider on a worker thread, then agrees to the
 * legals and checks what the server recorded. Each presenter call reports to an
 * AuthApiTest.Result, and await drives the main looper until that callback fires. The steps
 * therefore run strictly in order, and the agreement only starts once the legals are cached.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import app.core.AppConstants;

import database.DatabaseProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stub.server.StubServer;

/**
 * The start-up sync of ApplicationPresenter: configs/fields and configs/legals are cached in the
 * app's database, and agreeing to the legals sends the cached names and versions, which the
 * server then records for the doctor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationPresenterTest {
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

    /**
     * Polls for up to 15 s, idling the main looper every 20 ms so callbacks posted to it can run.
     * It fails on timeout and on any failure callback, so each awaited step must succeed.
     */
    private static AuthApiTest.Result await(AuthApiTest.Result result) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no callback within 15 s", result.done);
        assertNull(result.failureTitle);
        return result;
    }

    @Test
    public void fieldsAndLegalsAreCachedAndTheLegalsAgreed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthApiTest.Result login = new AuthApiTest.Result();
        // Login comes first so a session is in place before the presenter's requests.
        new AuthApi(activity).login("01711000001", "secret123", login);
        await(login);

        ApplicationPresenter presenter = new ApplicationPresenter(activity);
        AuthApiTest.Result fields = new AuthApiTest.Result();
        presenter.getFieldsData(fields);
        await(fields);
        AuthApiTest.Result legals = new AuthApiTest.Result();
        presenter.getLegalsData(legals);
        await(legals);

        Application app = RuntimeEnvironment.getApplication();
        // Room refuses queries on the main thread, as in the app.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            DatabaseProvider provider = new DatabaseProvider(app);
            // Exactly these two district names, in this order, must come out of the cached fields.
            assertEquals(Arrays.asList("Dhaka", "Chattogram"), io.submit(provider::getDistrictNames).get());
            assertEquals("1.0", io.submit(() -> provider.getLegal("terms_for_doctor").getVersion()).get());
        } finally {
            // Shuts the worker down in finally so its thread ends even when an assertion fails.
            io.shutdown();
        }

        AuthApiTest.Result agreed = new AuthApiTest.Result();
        presenter.agreeLegals(1, agreed);
        await(agreed);
        // The response's agreed_legals is keyed by legal name, and each entry holds the recorded
        // version.
        JSONObject byName = new JSONObject(agreed.data).getJSONObject("agreed_legals");
        assertEquals("1.0", byName.getJSONObject("terms_for_doctor").getString("version"));
        assertEquals("1.0", byName.getJSONObject("privacy_policy").getString("version"));
        // Two entries mean both cached legals were agreed and nothing else was.
        assertEquals(2, byName.length());
    }
}
