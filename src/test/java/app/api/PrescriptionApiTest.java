/*
 * Walks one prescription through PrescriptionApi on a fresh StubServer: log in, init, add a drug,
 * fetch the prescription, then look the drug up. Each call's reply is awaited by pumping the main
 * looper, and each step feeds the next. The ref from init goes into the Rx and the fetch, and the
 * drug fields read back from the fetch go into the lookup.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import app.core.AppConstants;
import app.core.PreferenceStore;

import net.lorvabex.professionals.eprescription.models.Medicine;
import net.lorvabex.professionals.eprescription.models.Rx;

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

import stub.server.StubServer;

/**
 * PrescriptionApi against the stand-in server: init stores the new prescription_ref, a drug added
 * to it comes back in the prescription fetch with its server ref, and the drug lookup the
 * prescription screen makes for it parses as the Medicine it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrescriptionApiTest {
    private StubServer server;

    @Before
    public void setUp() {
        // A new server per test, stopped in tearDown, so the prescription and its drugs start from
        // the seed each time.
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
        // Idles the main looper every 20 ms so posted callbacks run, for at most 15000 ms, then
        // fails if done is still unset.
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no callback within 15 s", result.done);
    }

    @Test
    public void aDrugAddedToANewPrescriptionIsInItsFetch() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthApiTest.Result login = new AuthApiTest.Result();
        new AuthApi(activity).login("01711000001", "secret123", login);
        await(login);
        assertNull(login.failureTitle);

        PrescriptionApi api = new PrescriptionApi(activity);
        AuthApiTest.Result init = new AuthApiTest.Result();
        api.initPrescription("DOC-1", "101", init);
        await(init);
        assertNull(init.failureTitle);
        String ref = new JSONObject(init.data).getString("prescription_ref");
        // initPrescription also caches the ref in PreferenceStore; reading it back through
        // getCachedPr checks that side effect and not only the reply.
        assertEquals(ref, PreferenceStore.getCachedPr(activity));

        Rx rx = new Rx();
        rx.setPrescriptionRef(ref);
        rx.setDrugRef("DRG-3");
        rx.setFrequency("0+0+1");
        rx.setDuration("30");
        rx.setDurationType("days");
        rx.setInstruction("After meal");
        AuthApiTest.Result added = new AuthApiTest.Result();
        api.addDrug(rx, added);
        await(added);
        assertNull(added.failureTitle);
        // The addDrug reply is parsed with the same mapper the app uses, which yields the ref the
        // server gave the drug.
        Rx saved = PreferenceStore.getJsonMapper().fromJson(added.data, Rx.class);

        AuthApiTest.Result fetched = new AuthApiTest.Result();
        api.fetchPrescription(ref, fetched);
        await(fetched);
        assertNull(fetched.failureTitle);
        JSONArray drugs = new JSONObject(fetched.data).getJSONObject("prescription").getJSONArray("drugs");
        // The prescription is new, so exactly the one added drug is expected.
        assertEquals(1, drugs.length());
        Rx restored = PreferenceStore.getJsonMapper().fromJson(drugs.getJSONObject(0).toString(), Rx.class);
        // Equal refs show that the fetched entry is the one addDrug created.
        assertEquals(saved.getRef(), restored.getRef());
        assertEquals("DRG-3", restored.getDrugRef());
        assertEquals("0+0+1", restored.getFrequency());

        AuthApiTest.Result drug = new AuthApiTest.Result();
        // Dosage form, strength and type come from the fetched drug, not from rx, which set none
        // of them, so the lookup uses what the server stored.
        api.fetchDrug(restored.getDrugRef(), ref, restored.getDosageFormRef(), restored.getStrength(), restored.getType(), drug);
        await(drug);
        assertNull(drug.failureTitle);
        Medicine medicine = PreferenceStore.getJsonMapper().fromJson(drug.data, Medicine.class);
        // The Medicine's name must match the seed's drug behind ref DRG-3.
        assertEquals("Amdocal", medicine.getName());
    }
}
