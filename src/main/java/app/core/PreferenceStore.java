/*
 * Persists the session, the user and small flags in named SharedPreferences files under short
 * keys. Most values go through putValue and getValue, which store them as Gson JSON text and parse
 * them back with one lazily built Gson. A missing key reads back as null. Saving or clearing the
 * auth token also drops the shared Retrofit instance, so the next request is built with the
 * current token. A few flags are written directly with putBoolean instead.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import app.model.CampaignInfo;

import net.lorvabex.professionals.models.ModelDoctor;
import net.lorvabex.professionals.models.ModelUser;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;

public final class PreferenceStore {

    public static void clearSecondaryCache(Context context) {
        removePreference(context, "B", "g");
    }

    public static void clearExtraCache(Context context) {
        removePreference(context, "B", "h");
    }

    public static void clearUser(Context context) {
        removePreference(context, "B", "d");
    }

    public static void clearPr(Context context) {
        removePreference(context, "PR", "pr");
        // The next prescription sends its writing status again (EPrescriptionTabFragment).
        session.SessionState.getInstance().prescriptionStatusUpdated = false;
    }

    public static void savePr(Context context, String str) {
        putValue(context, str, "PR", "pr");
    }

    public static String getCachedPr(Context context) {
        String value = getValue(context, String.class, "PR", "pr");
        // Saving an empty string stores the JSON text "" with quotes. It parses back as an empty
        // string, which this check turns into null, as a missing key is.
        if (value == null || value.isEmpty()) {
            return null;
        }
        return value;
    }

    public static void saveUser(Context context, ModelUser modelUser) {
        putValue(context, modelUser, "B", "d");
    }

    public static void setAuthToken(Context context, String str) {
        Log.d("AuthToken", "setAuthenticationToken");
        // The token is kept as JSON text in file "A" under key "a"; getAuthToken reads the same
        // pair, and clearAuthenticationToken removes it.
        putValue(context, str, "A", "a");
        // The shared Retrofit keeps the token it was built with: the next one is built with this.
        RetroFitInstance.clearInstance();
    }

    public static void setLocale(Context context) {
        putValue(context, "en", "H", "LOC");
    }

    /** Saves the app language, as {@link #setLocale} does. */
    public static void applyLanguage(Context context) {
        setLocale(context);
    }

    public static void setActiveFlag(
            Context context) {
        // Written through putValue as the JSON text true; clearAuthenticationToken writes false to
        // this same key.
        putValue(context, true, "A", "c");
    }

    public static void markOnboarded(Context context) {
        // Written with putBoolean rather than putValue, so getValue cannot read this key:
        // SharedPreferences.getString on a boolean entry throws ClassCastException.
        SharedPreferences.Editor edit = context.getSharedPreferences("A", 0).edit();
        edit.putBoolean("j", true);
        edit.apply();
    }

    public static void setDifoDisabled(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("A", 0).edit();
        edit.putBoolean("difo", false);
        edit.apply();
    }

    public static void setSchgFlag(Context context, boolean z) {
        SharedPreferences.Editor edit = context.getSharedPreferences("A", 0).edit();
        edit.putBoolean("sschg", z);
        edit.apply();
    }

    public static void setStoredFlag(Context context, Boolean bool) {
        SharedPreferences.Editor edit = context.getSharedPreferences("A", 0).edit();
        edit.putBoolean("cgddg", bool);
        edit.apply();
    }

    public static <E> void putValue(Context context, E data, String prefFile, String key) {
        // Every value, strings included, becomes JSON text. For example "abc" is saved as "abc"
        // with its quotes, and null data is saved as the four-letter text null.
        SharedPreferences.Editor edit = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit();
        edit.putString(key, getJsonMapper().toJson(data));
        edit.apply();
    }

    /**
     * putValue under the name the prescription options' click uses to keep the prescription's ref
     * (file "PR", key "pr") for the screen it opens.
     */
    public static <E> void downloadFile(Context context, E data, String prefFile, String key) {
        putValue(context, data, prefFile, key);
    }

    public static void removePreference(Context context, String prefFile, String key) {
        SharedPreferences.Editor edit = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit();
        edit.remove(key);
        edit.apply();
    }

    public static <E> E getValue(Context context, Class<E> cls, String prefFile, String key) {
        // A missing key yields "" and returns null. A stored JSON null (from putValue with null)
        // is the text null, which Gson also parses back to null.
        String value = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE).getString(key, "");
        if (value.isEmpty()) {
            return null;
        }
        // If the stored JSON does not fit cls, Gson throws JsonSyntaxException to the caller;
        // getStatusCode depends on this.
        return getJsonMapper().fromJson(value, cls);
    }

    public static ModelUser getUser(Context context) {
        return getValue(context, ModelUser.class, "B", "d");
    }

    public static ModelDoctor getDoctor(Context context) {
        return getValue(context, ModelDoctor.class, "B", "e");
    }

    public static boolean isLoginRemembered(Context context) {
        Boolean value = getValue(context, Boolean.class, "IAR", "iar");
        // An absent key means the login is not remembered.
        return value != null ? value : false;

    }

    public static String getAuthToken(Context context) {
        Log.d("AuthToken", "getAuthenticationToken");
        return getValue(context, String.class, "A",
                "a");
    }

    public static String getDeviceName(Context context) {
        return getValue(context, String.class, "PL",
                "dnml");
    }

    public static CampaignInfo getInstallReferrer(Context context) {
        return getValue(context, CampaignInfo.class,
                "B", "install_referrer");
    }

    public static String getAuthCode(Context context) {
        // An absent code becomes "" rather than null; the value is read twice, once for the test
        // and once to return.
        return getValue(context, String.class, "A", "au") == null ? ""
                : getValue(context, String.class, "A", "au");
    }

    public static String getSessionKey(Context context) {
        return getValue(context, String.class, "A", "b");
    }

    public static String getFirebaseKey(Context context) {
        return getValue(context, String.class, "F", "k");
    }

    public static String getAdsId(Context context) {
        Log.d("AuthToken", "getAdsId: " + getValue(context, String.class, "A", "adsid"));
        String value = getValue(context, String.class, "A", "adsid");
        return value == null ? "" : value;
    }

    public static void clearSessionKey(Context context) {
        removePreference(context, "A", "b");
    }

    public static void clearAuthenticationToken(Context context) {
        // Resets the active flag, removes the cached user, doctor, visit and other entries, then
        // removes the token and drops Retrofit. install_referrer is set to JSON null rather than
        // removed, and getInstallReferrer returns null either way.
        putValue(context, false, "A", "c");
        removePreference(context, "B", "d");
        removePreference(context, "B", "e");
        removePreference(context, "B", "f");
        removePreference(context, "PMV", "dlcc");
        removePreference(context, "B", "g");
        removePreference(context, "B", "h");
        putValue(context, null, "B", "install_referrer");
        Log.d("AuthToken", "clearAuthenticationToken");
        removePreference(context, "A", "a");
        // The shared Retrofit keeps the token it was built with: the next one is built without it.
        RetroFitInstance.clearInstance();
    }

    public static int getStatusCode(final Context context) {
        try {
            // AppConfig.updateEnvironment maps 0 to LIVE and 2 to UAT; any other value maps to
            // DEV. A missing key gives 0.
            final Integer value = getValue(context, Integer.class, "S", "s");
            return value == null ? 0 : value;
        } catch (final Exception e) {
            // Reached when the stored text is not an integer. For example, a stored true makes
            // Gson's Integer parse throw, and this fallback then returns 0; false returns 1.
            final Boolean value2 = getValue(context, Boolean.class, "S", "s");
            return (value2 == null) ? 0 : (value2 ? 0 : 1);
        }
    }

    /**
     * Volatile so the double-checked creation below publishes a fully built Gson. The lock is
     * Gson.class itself.
     */
    public static volatile Gson jsonMapper;

    public static Gson getJsonMapper() {
        if (jsonMapper == null) {
            synchronized (Gson.class) {
                if (jsonMapper == null)
                    jsonMapper = new Gson();
            }
        }
        return jsonMapper;
    }

    /**
     * The check the dashboard's retry click makes before asking for the fields again: the activity
     * it retries for must exist.
     */
    public static void prepareRetry(Object activity) {
        // Throws NullPointerException with the message "activity" when given null; otherwise it
        // does nothing.
        java.util.Objects.requireNonNull(activity, "activity");
    }

    /**
     * The names the logout and call screens use: the session is cleared as a logout clears it
     * (clearAuthenticationToken); clearDoctor drops the cached visit with its doctor ("B"/"f"), which the
     * dashboard stores while a queue is open; the doctor's own profile ("B"/"e") stays.
     */
    public static void clearSession(Context context) {
        clearAuthenticationToken(context);
    }

    public static void clearDoctor(Context context) {
        // Removes only the cached visit; the doctor profile under "B"/"e" is kept.
        removePreference(context, "B", "f");
    }

    /**
     * The name the prescription callback uses for getJsonMapper.
     */
    public static Gson jsonParser() {
        return getJsonMapper();
    }

    /**
     * The name several callers use for getJsonMapper.
     */
    public static Gson getGson() {
        return getJsonMapper();
    }
}
