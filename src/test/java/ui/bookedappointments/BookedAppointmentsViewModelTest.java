/*
 * Points the app at a fresh stub HTTP server for each test, signs in, then drives the view model
 * through two requests and checks their settled results and a real download of the returned file.
 * Both waits pump Robolectric's main looper, because callbacks and LiveData values posted to the
 * main thread are held until it is idled.
 */
package ui.bookedappointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;

import app.api.AuthApi;
import app.api.AuthApiTest;
import app.core.AppConstants;
import app.prescriptions.LastPrescriptionModel;

import net.lorvabex.professionals.models.ModelVisit;
import net.lorvabex.professionals.models.appointment.ModelBookedAppointment;
import net.lorvabex.professionals.models.appointment.ModelBookedAppointmentResponse;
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import resource.ApiResource;
import stub.server.StubServer;

/**
 * The booked appointments screen's view model: the doctor's upcoming appointments load through
 * the shared Retrofit with the stored token, and an appointment's "last prescription" action
 * fetches that patient's latest prescription, whose file the app then opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookedAppointmentsViewModelTest {
    /**
     * Started before each test and stopped after it, so each test gets its own server and base
     * URL.
     */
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
        // Cleared before the server stops, mirroring setUp, so the next test starts with no shared
        // Retrofit left from this one.
        RetroFitInstance.clearInstance();
        System.clearProperty("api.base.url");
        server.stop();
    }

    /**
     * Returns the first value that is not LOADING, polling every 20 ms for up to 15 s. It fails
     * the test if no value arrives or the value is not SUCCESS.
     */
    private static <T> ApiResource<T> settled(LiveData<ApiResource<T>> data) throws InterruptedException {
        // A one-element array holds the latest value because the lambda may only capture
        // effectively final locals.
        final Object[] last = new Object[1];
        data.observeForever(resource -> last[0] = resource);
        long end = System.currentTimeMillis() + 15000;
        // An ERROR or other non-LOADING status also ends the wait. The assertion below then
        // reports it with the resource's message.
        while ((last[0] == null || ((ApiResource<?>) last[0]).status == ApiResource.Status.LOADING)
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("no answer within 15 s", last[0]);
        @SuppressWarnings("unchecked")
        ApiResource<T> resource = (ApiResource<T>) last[0];
        assertEquals(String.valueOf(resource.message), ApiResource.Status.SUCCESS, resource.status);
        return resource;
    }

    @Test
    public void upcomingAppointmentsAndAPatientsLastPrescription() throws Exception {
        // AuthApi is given an Activity as its context, built and set up by Robolectric.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthApiTest.Result login = new AuthApiTest.Result();
        new AuthApi(activity).login("01711000001", "secret123", login);
        long end = System.currentTimeMillis() + 15000;
        // Polls the login callback in the same way as settled. A null failure title afterwards
        // means the login succeeded.
        while (!login.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(login.failureTitle);

        // Created only after login has finished, so its requests go out after sign-in.
        BookedAppointmentsViewModel model = new BookedAppointmentsViewModel(RuntimeEnvironment.getApplication());
        model.loadBookedAppointments();
        List<ModelBookedAppointment> booked =
                settled(model.repository.getBookedAppointmentsHelper().liveData).data.getAppointment();
        assertEquals(1, booked.size());
        assertEquals(102, (int) booked.get(0).getId());
        // The screen filters by the day prefix of appointment.date_time and shows its time.
        assertTrue(booked.get(0).getAppointment().getDate().startsWith("2099-01-10"));

        // Passes the appointment's patient id, and the answer arrives on the action helper's
        // LiveData as a LastPrescriptionModel.
        model.confirmAppointment(booked.get(0).getPatientId());
        LastPrescriptionModel last = settled(model.repository.getAppointmentActionHelper().liveData).data;
        ModelVisit visit = last.getLastPrescription().getVisit();
        assertEquals(100, visit.id);
        assertEquals("pdf", visit.prescription.file.extension);
        // Opens a real HTTP connection to the file URL from the response.
        HttpURLConnection connection = (HttpURLConnection) new URL(visit.prescription.file.url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // ISO-8859-1 maps each byte to exactly one character, so binary PDF bytes decode
            // without error and the "%PDF-" header can be checked.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        }
    }
}
