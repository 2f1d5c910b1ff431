/*
 * Walks the reset flow end to end against a local stub server: an OTP request, a verify with a
 * wrong code, a verify with the right one, a password set with the returned token, and two logins.
 * settled polls a LiveData's ApiResource until it leaves LOADING, and login polls an AuthApi
 * callback; both idle the main looper for up to 15 s. Every step acts on the same server, so the
 * order matters: the token exists only after the right code is verified, and the login checks come
 * after the password change.
 */
package auth;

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

import net.lorvabex.professionals.models.SetPasswordModel;
import net.lorvabex.professionals.models.SimpleAuthOtpResponse;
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
import stub.server.StubServer;

/**
 * Forgot password: the reset code is sent to the number, a wrong code is refused, the right one
 * gives the token the new password is set with (as the set password screen submits it), and the
 * doctor then logs in with the new password only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForgotPasswordTest {
    private static final String PHONE = "01711000001";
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
     * The value is kept as an Object while polling and cast back once, after the loop, to the
     * caller's ApiResource type.
     */
    private static <T> ApiResource<T> settled(LiveData<ApiResource<T>> data) throws InterruptedException {
        final Object[] last = new Object[1];
        data.observeForever(resource -> last[0] = resource);
        long end = System.currentTimeMillis() + 15000;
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

    /**
     * Reuses AuthApiTest's Result recorder; a null failureTitle in the returned result means the
     * login succeeded.
     */
    private static AuthApiTest.Result login(Activity activity, String password) throws InterruptedException {
        AuthApiTest.Result result = new AuthApiTest.Result();
        new AuthApi(activity).login(PHONE, password, result);
        long end = System.currentTimeMillis() + 15000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no login answer within 15 s", result.done);
        return result;
    }

    @Test
    public void aResetCodeSetsTheNewPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OtpVerifyViewModel otp = new OtpVerifyViewModel(app);
        otp.requestOtp(PHONE);
        ApiResource<SimpleAuthOtpResponse> sent = settled(otp.getOtpRequest().liveData);
        assertEquals(ApiResource.Status.SUCCESS, sent.status);
        // The OTP is taken from the send answer, which carries it in its data.
        String code = sent.data.getData().getOtp();
        assertNotNull(code);

        // A second view model keeps the refused verify on a LiveData separate from the one that
        // the right code is later settled on.
        OtpVerifyViewModel wrong = new OtpVerifyViewModel(app);
        // Picks a six-digit code that differs from the real one: 000000, or 111111 if 000000 is
        // the real code.
        wrong.verifyOtp(PHONE, code.equals("000000") ? "111111" : "000000");
        ApiResource<SimpleAuthOtpResponse> refused = settled(wrong.getVerifyRequest().liveData);
        assertEquals(ApiResource.Status.ERROR, refused.status);
        assertEquals("The given data was invalid.", refused.message);

        otp.verifyOtp(PHONE, code);
        ApiResource<SimpleAuthOtpResponse> verified = settled(otp.getVerifyRequest().liveData);
        assertEquals(ApiResource.Status.SUCCESS, verified.status);
        // The reset token comes back in the same otp field of the verify answer.
        String token = verified.data.getData().getOtp();

        SetPasswordViewModel setPassword = new SetPasswordViewModel(app);
        SetPasswordRepository repository = setPassword.repository;
        // The call is built from the repository's api and handed to its requestHandler, whose
        // liveData the next line settles.
        repository.requestHandler.execute(repository.api.setPassword(new SetPasswordModel("newSecret7", token)));
        assertEquals(ApiResource.Status.SUCCESS, settled(repository.requestHandler.liveData).status);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both logins use one activity; the old password must now fail and the new one succeed.
        assertNotNull(login(activity, "secret123").failureTitle);
        assertNull(login(activity, "newSecret7").failureTitle);
    }
}
