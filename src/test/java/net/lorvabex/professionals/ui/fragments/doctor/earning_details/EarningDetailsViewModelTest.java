/*
 * Logs in through AuthApi with an inline callback, then creates EarningDetailsViewModel from the
 * application and writes a date into its date state. The model's earnings live data is observed
 * until it leaves LOADING, and the result's payments and net income are checked. setUp aims the
 * base URL at the stub server and clears the shared Retrofit instance so it is rebuilt. tearDown
 * clears it again before stopping the server.
 */
package net.lorvabex.professionals.ui.fragments.doctor.earning_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import api2.BaseApiClient;
import app.api.AuthApi;
import app.core.AppConstants;
import app.earnings.models.EarningDetails;
import app.earnings.models.EarningsResponse;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import resource.ApiResource;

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
 * The earnings of one day: a date written to dateState sets the selected day and fetches
 * v2/doctors/earnings/{date} through the shared Retrofit with the stored token; the day's payments
 * and net income reach the earnings live data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EarningDetailsViewModelTest {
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

    @Test
    public void aDateFetchesThatDaysPaymentsWithTheStoredToken() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] loggedIn = new boolean[1];
        // Only onSuccess2 sets the flag. A failure leaves it false, so the loop below runs to the
        // 15 s deadline and the assert then reports "login failed".
        new AuthApi(activity).login("01711000001", "secret123", new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess2(String message, String data) {
                loggedIn[0] = true;
            }

            @Override
            public void onFailure(String title, String message) {
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (!loggedIn[0] && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("login failed", loggedIn[0]);

        Application app = RuntimeEnvironment.getApplication();
        EarningDetailsViewModel model = new EarningDetailsViewModel(app);
        final ApiResource<?>[] last = new ApiResource<?>[1];
        // The observer is registered before the date is set, so both the LOADING value and the
        // final one reach last[0].
        model.earnings.observeForever(resource -> last[0] = resource);
        // setValue is allowed here because a Robolectric test runs on the main looper's thread.
        model.getDateState().setValue("2024-05-03");

        end = System.currentTimeMillis() + 15000;
        while ((last[0] == null || last[0].status == ApiResource.Status.LOADING) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("no earnings within 15 s", last[0]);
        assertEquals(last[0].toString(), ApiResource.Status.SUCCESS, last[0].status);
        // 2 for "2024-05-03" is the day of month 3 counted from zero.
        assertEquals(2, (int) model.selectedDay.getValue());

        EarningDetails details = ((EarningsResponse) last[0].data).getData();
        // Two consultations were paid that day: 700 and 500, less the 10% platform charge.
        assertEquals(2, details.getPayments().size());
        // 700 + 500 = 1200, and the 10% charge of 120 leaves 1080.
        assertEquals(1080.0, details.getNetIncome(), 0.001);
    }
}
