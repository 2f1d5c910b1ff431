/*
 * Checks the withdrawal-account steps against a StubServer in the order the app needs them. The
 * sequence is: login, a status reporting no account, an OTP sent and verified for identity, and an
 * add request carrying the verified token, after which the status reports the account. The local
 * await both waits and asserts success, and it returns the Result so a reply's data can be read in
 * the same expression. A second test restarts the server on a seed holding an OTP that starts with
 * zero and checks that it verifies.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import app.core.AppConstants;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.lorvabex.professionals.eprescription.PrescriptionStart;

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
 * The withdrawal account flow against the stand-in server: DoctorApi's bank-account status, the
 * identity OTP of AuthApi (sendOtp and verifyOtp with identity set), whose token then lets the
 * account be added the way MyWithdrawalFragment posts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WithdrawalAccountApiTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Each test gets a fresh server, so no account exists at the start.
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    private static AuthApiTest.Result await(AuthApiTest.Result result) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no callback within 15 s", result.done);
        // Any reported failure fails here, with failureTitle itself as the assertion message, so
        // callers need no success checks of their own.
        assertNull(result.failureTitle, result.failureTitle);
        return result;
    }

    @Test
    public void theIdentityOtpTokenAddsTheAccountThatTheStatusThenReports() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthApi auth = new AuthApi(activity);
        DoctorApi doctor = new DoctorApi(activity);
        await(authLogin(auth));

        AuthApiTest.Result before = new AuthApiTest.Result();
        doctor.getBankAccountStatus(before);
        assertFalse(new JSONObject(await(before).data).getBoolean("is_added"));

        AuthApiTest.Result sent = new AuthApiTest.Result();
        auth.sendOtp("01711000001", false, true, sent, null);
        // The server returns the sent code in the reply under "OTP", and that value is what the
        // test feeds to verifyOtp.
        String otp = new JSONObject(await(sent).data).getString("OTP");

        AuthApiTest.Result verified = new AuthApiTest.Result();
        auth.verifyOtp("01711000001", otp, false, true, verified);
        String token = await(verified).data;
        // Only the token's length, 36 characters, is checked; the token itself is then sent in the
        // add body.
        assertEquals(36, token.length());

        JSONObject body = new JSONObject();
        body.put("service_type", "bkash");
        body.put("account_number", "01711000001");
        body.put("token", token);
        AuthApiTest.Result added = new AuthApiTest.Result();
        // The request is put together by hand from DoctorApi's own URL, header and send helpers
        // rather than a dedicated method.
        doctor.sendJsonRequest(doctor.buildUrl("doctors/bank-accounts"), 1, "AR", body,
                doctor.buildHeaders(activity), false, added);
        assertEquals("Withdrawal account added successfully.", await(added).message);

        AuthApiTest.Result after = new AuthApiTest.Result();
        doctor.getBankAccountStatus(after);
        JSONObject status = new JSONObject(await(after).data);
        assertTrue(status.getBoolean("is_added"));
        assertEquals("01711000001", status.getJSONObject("bank_account").getString("account_number"));
    }

    @Test
    public void anOtpThatBeginsWithZeroIsVerified() throws Exception {
        JsonObject seed = PrescriptionStart.seed();
        // The otp is seeded as the string "012345", unused, so its leading zero is part of the
        // stored code.
        seed.add("bank_account_otps", JsonParser.parseString("[{\"user_id\": 1, \"contact\": \"01711000001\", \"otp\": \"012345\", "
                + "\"used\": false, \"created_at\": \"2024-06-01T10:00:00Z\"}]"));
        // The setUp server is stopped before the field is replaced, so tearDown then stops the
        // seeded one.
        server.stop();
        server = PrescriptionStart.start(seed);
        AppConstants.baseUrl = server.baseUrl();
        AuthApi auth = new AuthApi(Robolectric.buildActivity(Activity.class).setup().get());
        await(authLogin(auth));

        AuthApiTest.Result verified = new AuthApiTest.Result();
        auth.verifyOtp("01711000001", "012345", false, true, verified);
        // A 36-character token means that the zero-led code was accepted exactly as sent.
        assertEquals(36, await(verified).data.length());
    }

    /**
     * Returns the Result without waiting; callers pass it to await.
     */
    private static AuthApiTest.Result authLogin(AuthApi auth) {
        AuthApiTest.Result login = new AuthApiTest.Result();
        auth.login("01711000001", "secret123", login);
        return login;
    }
}
