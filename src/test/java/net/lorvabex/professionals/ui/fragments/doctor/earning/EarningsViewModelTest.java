/*
 * Logs in through AuthApi against a StubServer, then builds EarningsViewModel over an
 * EarningsRepository whose API comes from the shared RetroFitInstance. The test emits a month and
 * a year into the model's selection flows and waits for the selection live data to leave LOADING.
 * setUp points both the system property and AppConstants.baseUrl at the server and clears the
 * Retrofit instance so it is rebuilt with that URL. tearDown clears it again, so a later test
 * never gets a client bound to a stopped server.
 */
package net.lorvabex.professionals.ui.fragments.doctor.earning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import app.api.AuthApi;
import app.api.AuthApiTest;
import app.core.AppConstants;

import earnings.EarningsRepository;

import net.lorvabex.professionals.models.earning.EarningsData;
import net.lorvabex.professionals.models.earning.EarningsModel;
import net.lorvabex.professionals.models.earning.Payment;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorEarningsApi;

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
import stub.server.StubServer;

/**
 * The earnings of a month: choosing a month and year (zero-based month, as the month picker gives
 * it) asks doctors/earnings for that month (one-based) and the summary reaches the screen's live
 * data: the month's paid days, their visits and the month's total.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EarningsViewModelTest {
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
    public void aChosenMonthLoadsThatMonthsEarnings() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthApiTest.Result login = new AuthApiTest.Result();
        new AuthApi(activity).login("01711000001", "secret123", login);
        // A 15 s deadline. Each pass idles the main looper so callbacks posted there run, then
        // sleeps 20 ms so work on other threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (!login.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(login.failureTitle);

        Application app = RuntimeEnvironment.getApplication();
        EarningsViewModel model = new EarningsViewModel(new EarningsRepository(
                RetroFitInstance.Companion.instance(app).create(DoctorEarningsApi.class), app));
        final ApiResource<?>[] last = new ApiResource<?>[1];
        // observeForever needs no lifecycle owner, so values arrive without a started screen;
        // last[0] holds only the newest resource.
        model.getSelectionLiveData().observeForever(resource -> last[0] = resource);
        // 4 then 2024: in the picker's zero-based count 4 is May, so the request should ask for
        // month 5 of 2024.
        model.getSelectedMonth().tryEmit(4);
        model.getSelectedYear().tryEmit(2024);

        end = System.currentTimeMillis() + 15000;
        // Keeps waiting while nothing has arrived or the value is still LOADING; SUCCESS or ERROR
        // ends the loop before the deadline.
        while ((last[0] == null || last[0].status == ApiResource.Status.LOADING) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("no earnings within 15 s", last[0]);
        // The resource's string form is the assert message, so an ERROR result shows its content
        // in the failure.
        assertEquals(String.valueOf(last[0]), ApiResource.Status.SUCCESS, last[0].status);

        EarningsData data = ((EarningsModel) last[0].data).getEarningsData();
        // May 2024: two consultations paid on the 3rd, one each on the 20th and the 27th.
        assertEquals(3, data.getPayments().size());
        double sum = 0;
        int visits = 0;
        // Adds up each paid day's earnings and visits so the month totals can be checked against
        // the days.
        for (Payment day : data.getPayments()) {
            sum += day.getTotalEarned();
            visits += day.getTotalVisits();
        }
        assertEquals(4, visits);
        assertEquals(4, (int) data.getTotalVisitsThisMonth());
        // The 0.01 tolerance absorbs rounding from adding doubles in a different order than the
        // server.
        assertEquals(sum, data.getEarnedThisMonthTillNow(), 0.01);
        assertTrue(data.getTotalEarnedLastMonth() > 0);
    }
}
