/*
 * Logs in through AuthApi, starts a prescription for visit 101 with PrescriptionApi, then refers
 * and unrefers its patient through ReferralViewModel against a local stub server. Two wait helpers
 * poll the main looper. await waits for a BaseApiClient callback collected into a Result; settle
 * waits for the last non-loading ApiResource of a LiveData. The order is needed: the referral
 * takes the prescription_ref from the init answer, and the removal takes the ref that the referral
 * answer returns.
 */
package app.refer.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;

import api2.BaseApiClient;
import app.api.AuthApi;
import app.api.PrescriptionApi;
import app.core.AppConstants;
import net.lorvabex.professionals.eprescription.models.ModelReferPatientRequestBody;
import net.lorvabex.professionals.eprescription.models.ModelReferPatientResponse;
import net.lorvabex.professionals.eprescription.models.ModelRemoveRefer;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import resource.ApiResource;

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

import stub.server.StubServer;

/**
 * Referring the patient of a prescription to a doctor through ReferralViewModel: the answer carries
 * the saved referral with the referred doctor, and removing it by its ref succeeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferralViewModelTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
        RetroFitInstance.clearInstance();
    }

    @After
    public void tearDown() {
        RetroFitInstance.clearInstance();
        System.clearProperty("api.base.url");
        server.stop();
    }

    /**
     * Records whichever callback comes; both set done, so await ends on success or failure, and a
     * caller tells them apart by failureTitle being null or not.
     */
    static final class Result implements BaseApiClient.ApiCallback {
        String data, failureTitle;
        boolean done;

        @Override
        public void onSuccess2(String message, String data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(String failureTitle, String failureMessage) {
            this.failureTitle = failureTitle;
            done = true;
        }
    }

    /**
     * Polls for up to 15 s, idling the main looper each round so callbacks posted to it run, with
     * 20 ms between rounds; fails the test if no callback came.
     */
    private static void await(Result result) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no callback within 15 s", result.done);
    }

    /**
     * Keeps the latest value and loops while nothing has arrived or the value is still LOADING, so
     * SUCCESS or ERROR ends it; a value still LOADING at timeout is returned and fails at the
     * caller's status check.
     */
    private static ApiResource<?> settle(LiveData<?> liveData) throws InterruptedException {
        final ApiResource<?>[] last = new ApiResource<?>[1];
        liveData.observeForever(value -> last[0] = (ApiResource<?>) value);
        long end = System.currentTimeMillis() + 15000;
        while ((last[0] == null || last[0].status == ApiResource.Status.LOADING) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("no answer within 15 s", last[0]);
        return last[0];
    }

    @Test
    public void aReferralToADoctorIsSavedWithTheDoctorAndCanBeRemoved() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Result login = new Result();
        new AuthApi(activity).login("01711000001", "secret123", login);
        await(login);
        // A null failureTitle means onSuccess2 ran rather than onFailure.
        assertNull(login.failureTitle);
        Result init = new Result();
        new PrescriptionApi(activity).initPrescription("DOC-1", "101", init);
        await(init);
        // The init answer's data is a JSON string whose prescription_ref names the prescription
        // the referral is attached to.
        String prescriptionRef = new JSONObject(init.data).getString("prescription_ref");

        ReferralViewModel model = new ReferralViewModel(RuntimeEnvironment.getApplication());
        ModelReferPatientRequestBody body = new ModelReferPatientRequestBody();
        body.setPrescriptionRef(prescriptionRef);
        body.setReferredDoctorId(12);
        body.setReferredNote("Please review the fever");
        model.referPatient(body);
        // Observing after referPatient has been called still works, because LiveData hands a newly
        // added observer its current value.
        ApiResource<?> referred = settle(model.repository.referHelper.liveData);
        // The resource's toString is the assertion message, so a failure prints the whole answer.
        assertEquals(referred.toString(), ApiResource.Status.SUCCESS, referred.status);
        ModelReferPatientRequestBody saved = ((ModelReferPatientResponse) referred.data).getReferPatientResponse();
        assertEquals(prescriptionRef, saved.getPrescriptionRef());
        assertEquals("Dr. Tanvir Ahmed", saved.getReferredDoctor().getName());
        assertNotNull(saved.getRef());

        // The removal is keyed by both the prescription ref and the referral's own ref from the
        // save answer.
        model.removeRefer(new ModelRemoveRefer(prescriptionRef, saved.getRef()));
        ApiResource<?> removed = settle(model.repository.removeReferHelper.liveData);
        assertEquals(removed.toString(), ApiResource.Status.SUCCESS, removed.status);
    }
}
