package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;


import api2.BaseApiClient;
import app.core.AppConstants;
import app.core.PreferenceStore;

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
 * AuthApi (a BaseApiClient on Volley) against the stand-in server: the request goes to
 * AppConstants.baseUrl, the envelope's "data" reaches the callback unwrapped, and the headers
 * BaseApiClient builds carry the stored token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthApiTest {
    private StubServer server;
    private Context context;

    public static final class Result implements BaseApiClient.ApiCallback {
        public String message, data, failureTitle, failureMessage;
        public boolean done;

        @Override
        public void onSuccess2(String message, String data) {
            this.message = message;
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(String failureTitle, String failureMessage) {
            this.failureTitle = failureTitle;
            this.failureMessage = failureMessage;
            done = true;
        }
    }

    @Before
    public void setUp() {
        server = StubServer.start(0);
        context = RuntimeEnvironment.getApplication();
        // The base-URL setting points the app at the stand-in server.
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    private static void await(Result result) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no callback within 15 s", result.done);
    }

    @Test
    public void loginUnwrapsTheEnvelopeAndLogoutSendsTheStoredToken() throws Exception {
        // The loader shown during login needs a window, so the client runs in an activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthApi api = new AuthApi(activity);

        Result login = new Result();
        api.login("01711000001", "secret123", login);
        await(login);
        assertNull(login.failureTitle);
        assertEquals("Logged in successfully.", login.message);
        JSONObject data = new JSONObject(login.data);
        assertFalse(data.has("data"));
        assertEquals("01711000001", data.getJSONObject("user").getString("contact_no"));
        String token = data.getJSONObject("access").getString("token");
        assertEquals("Bearer " + token, PreferenceStore.getAuthToken(context));

        // logout carries the Authorization header buildHeaders reads from the stored token.
        Result logout = new Result();
        api.logout(logout);
        await(logout);
        assertNull(logout.failureTitle);
        assertEquals("Logged out successfully.", logout.message);

        // The session is gone now, so the same header is refused and the failure is reported.
        Result again = new Result();
        api.logout(again);
        await(again);
        assertNotNull(again.failureTitle);
        assertEquals("Unauthenticated.", again.failureTitle);
    }

    @Test
    public void twoRequestsWithALoaderLeaveNoLoaderShown() throws Exception {
        AuthApi api = new AuthApi(Robolectric.buildActivity(Activity.class).setup().get());
        Result first = new Result();
        Result second = new Result();
        api.login("01711000001", "secret123", first);
        api.login("01711000001", "secret123", second);
        await(first);
        await(second);
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    @Test
    public void aFieldErrorAndAFailedRequestReachOnFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthApi api = new AuthApi(activity);

        // 422: the server's message and its field errors are passed on.
        Result invalid = new Result();
        api.login("01711000001", "", invalid);
        await(invalid);
        assertEquals("The given data was invalid.", invalid.failureTitle);
        assertTrue(new JSONObject(invalid.failureMessage).has("password"));

        // No server at all: the fixed technical-issue message.
        server.stop();
        Result failed = new Result();
        api.login("01711000001", "secret123", failed);
        await(failed);
        assertNull(failed.message);
        assertEquals("We are facing some technical issue right now. Please try again later.", failed.failureTitle);
        server = StubServer.start(0);
    }
}
