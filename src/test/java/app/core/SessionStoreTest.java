/*
 * Checks PreferenceStore, the shared-preferences session behind login and logout. Login data
 * (token, user, active flag) is written and read back, and clearAuthenticationToken must remove
 * all of it. The test also shows how the status code reads both int and legacy boolean values, and
 * that missing strings come back as "" or false.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import net.lorvabex.professionals.models.ModelUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored session that login, logout and the environment choice rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionStoreTest {
    private Context context;

    @Before
    public void setUp() {
        // Each test gets a fresh Robolectric application, so the preferences start empty.
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void loginIsStoredAndLogoutClearsIt() {
        ModelUser user = new ModelUser();
        user.email = "doctor@example.org";
        PreferenceStore.setAuthToken(context, "token-1");
        PreferenceStore.saveUser(context, user);
        PreferenceStore.setActiveFlag(context);
        assertEquals("token-1", PreferenceStore.getAuthToken(context));
        assertEquals("doctor@example.org", PreferenceStore.getUser(context).email);
        // getValue with Boolean.class under keys "A"/"c" reads the flag that setActiveFlag writes.
        assertTrue(PreferenceStore.getValue(context, Boolean.class, "A", "c"));

        // A single call clears the token, the saved user and the active flag together.
        PreferenceStore.clearAuthenticationToken(context);
        assertNull(PreferenceStore.getAuthToken(context));
        assertNull(PreferenceStore.getUser(context));
        assertFalse(PreferenceStore.getValue(context, Boolean.class, "A", "c"));
        // The install referrer, which was never set here, also reads as null after the clear.
        assertNull(PreferenceStore.getInstallReferrer(context));
    }

    @Test
    public void statusCodeReadsNumbersAndLegacyFlags() {
        // With no value stored the status code is 0.
        assertEquals(0, PreferenceStore.getStatusCode(context));
        PreferenceStore.putValue(context, 2, "S", "s");
        assertEquals(2, PreferenceStore.getStatusCode(context));
        PreferenceStore.putValue(context, false, "S", "s");
        // A boolean stored under the same "S"/"s" keys is still read: false maps to 1 and true
        // maps to 0.
        assertEquals(1, PreferenceStore.getStatusCode(context));
        PreferenceStore.putValue(context, true, "S", "s");
        assertEquals(0, PreferenceStore.getStatusCode(context));
    }

    @Test
    public void missingTextsComeBackEmptyNotNull() {
        // Missing auth code and ads id come back as "" rather than null, and a missing
        // remember-login flag reads as false.
        assertEquals("", PreferenceStore.getAuthCode(context));
        assertEquals("", PreferenceStore.getAdsId(context));
        assertFalse(PreferenceStore.isLoginRemembered(context));
    }
}
