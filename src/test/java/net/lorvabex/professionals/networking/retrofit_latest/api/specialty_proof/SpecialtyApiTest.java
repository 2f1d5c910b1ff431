/*
 * Exercises the doctor's speciality endpoints against a StubServer after a real login. setUp
 * starts the server, sets the base URL, and logs in through AuthApi by pumping the main looper
 * until the callback finishes. It then clears RetroFitInstance, so the next getInstance builds a
 * client that carries the new token. run pushes each Call through NetworkRequestHelper and waits
 * for its LiveData to leave LOADING. The test adds speciality 2, lists it, adds it again to see
 * the refusal, deletes it, and deletes it again.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api.specialty_proof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.api.AuthApi;
import app.api.AuthApiTest;
import app.core.AppConstants;

import net.lorvabex.professionals.models.BaseModel;
import net.lorvabex.professionals.models.ModelSpecialtyProof;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import resource.ApiResource;
import retrofit2.Call;
import stub.server.StubServer;

/**
 * The doctor's specialities on the stand-in through AddEditSpecialtyApi and SpecialtySelectionApi
 * (as the specialty screens run them, through NetworkRequestHelper): what is added is listed with
 * its approval status, a second add of the same one is refused, and a removed one is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpecialtyApiTest {
    private StubServer server;
    /**
     * Kept as a field because both NetworkRequestHelper and RetroFitInstance need the application
     * context in each call.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        // AuthApi takes an Activity, so a minimal one is built and set up just for the login.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthApiTest.Result login = new AuthApiTest.Result();
        new AuthApi(activity).login("01711000001", "secret123", login);
        // The login callback is posted to the main looper, so this loop idles the looper every 20
        // ms until the result is done or 15 s have passed.
        long end = System.currentTimeMillis() + 15000;
        while (!login.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(login.failureTitle);
        // The shared Retrofit keeps the token it was built with.
        RetroFitInstance.clearInstance();
    }

    @After
    public void tearDown() {
        // The shared client is cleared again so the next test does not reuse a Retrofit bound to
        // this server's URL and token.
        RetroFitInstance.clearInstance();
        System.clearProperty("api.base.url");
        server.stop();
    }

    /**
     * A new helper is made for each call, so each call's LiveData only holds that call's
     * emissions.
     */
    private <T> ApiResource<T> run(Call<T> call) throws InterruptedException {
        NetworkRequestHelper<T> helper = new NetworkRequestHelper<>(app);
        helper.execute(call);
        LiveData<ApiResource<T>> data = helper.liveData;
        // A one-element array lets the observer lambda store the latest value, because the lambda
        // can only capture effectively final locals.
        final Object[] last = new Object[1];
        data.observeForever(resource -> last[0] = resource);
        long end = System.currentTimeMillis() + 15000;
        // The wait ends at the first non-LOADING value or at the deadline. If only LOADING was
        // seen, that resource is returned and the caller's status assertion fails.
        while ((last[0] == null || ((ApiResource<?>) last[0]).status == ApiResource.Status.LOADING)
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("no answer within 15 s", last[0]);
        @SuppressWarnings("unchecked")
        ApiResource<T> resource = (ApiResource<T>) last[0];
        return resource;
    }

    @Test
    public void addedSpecialitiesAreListedUntilRemoved() throws Exception {
        // This is built after setUp cleared the shared instance, so both interfaces share a client
        // that carries the logged-in token.
        AddEditSpecialtyApi api = RetroFitInstance.getInstance(app).create(AddEditSpecialtyApi.class);
        SpecialtySelectionApi selection = RetroFitInstance.getInstance(app).create(SpecialtySelectionApi.class);

        ApiResource<BaseModel> added = run(api.addSpecialty(2));
        assertEquals(ApiResource.Status.SUCCESS, added.status);
        assertEquals("Speciality added successfully.", added.data.getMessage());
        // The seed doctor's approved Medicine, then the added Paediatrics awaiting its proof.
        List<ModelSpecialtyProof> listed = run(api.getSpecialties()).data.getSpecialty();
        // The order is the seed's approved speciality first and the newly added one second, so
        // index 1 is the added one.
        assertEquals(2, listed.size());
        assertEquals("Paediatrics", listed.get(1).getName());
        assertEquals(Integer.valueOf(2), listed.get(1).getValue());
        assertEquals("not_verified", listed.get(1).getApprovalStatus());
        assertEquals("Medicine", listed.get(0).getName());

        // Adding the same id again is refused with a validation error, and its text arrives in
        // message rather than in data.
        ApiResource<BaseModel> twice = run(api.addSpecialty(2));
        assertEquals(ApiResource.Status.ERROR, twice.status);
        assertEquals("The given data was invalid.", twice.message);

        assertEquals(ApiResource.Status.SUCCESS, run(api.deleteSpecialty(2)).status);
        // The removal is checked through SpecialtySelectionApi's listing, so the other interface's
        // endpoint sees it as well.
        List<ModelSpecialtyProof> left = run(selection.getCurrentSpecialties()).data.getSpecialty();
        assertEquals(1, left.size());
        assertEquals("Medicine", left.get(0).getName());
        // A second delete of the same id fails because it no longer exists.
        ApiResource<BaseModel> gone = run(api.deleteSpecialty(2));
        assertEquals(ApiResource.Status.ERROR, gone.status);
        assertEquals("Speciality not found.", gone.message);
    }
}
