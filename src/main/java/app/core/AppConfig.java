package app.core;

import android.content.Context;

import app.common.CommonUtil;
import app.model.BankSelectListener;
import entities.Clinic;
import entities.DegreeModel;
import entities.PrescriptionModel;

import java.util.ArrayList;

import net.lorvabex.professionals.models.ModelUser;

public final class AppConfig {
    public static AppConfig instance;

    /**
     * Double-checked lazy singleton. The field is not volatile, so safe publication across threads
     * is not guaranteed by this code.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null)
                    instance = new AppConfig();
            }
        }
        return instance;
    }

    public AppConfig() {
        new ArrayList<>();
        new ArrayList<>();
    }

    public boolean isInitialized;

    /** isInitialized (the doctor's online state) under the accessor names the queue's callbacks use. */
    public boolean isInitialized() {
        return isInitialized;
    }

    public void setInitialized(boolean initialized) {
        this.isInitialized = initialized;
    }

    public ModelUser user = null;

    public static int maxRetries;

    public static int retryCount;

    public ArrayList<BankSelectListener> states = new ArrayList<>();

    public ArrayList<model.OnboardingStep> pendingRequests = new ArrayList<>();

    public static ArrayList<DegreeModel> degrees = new ArrayList<>();

    public static ArrayList<PrescriptionModel> diseases = new ArrayList<>();

    /** The names the registration lists' click listener uses: the experiences and the degrees (the same lists). */
    public static final ArrayList<PrescriptionModel> callbacks = diseases;
    public static final ArrayList<DegreeModel> eventListeners = degrees;

    public static ArrayList<Clinic> symptoms = new ArrayList<>();

    public static ArrayList<String> cities;

    /** The areas of expertise offered on the qualification step; their names fill its spinner. */
    public static ArrayList<api.models.Specialities> expertiseListModel = new ArrayList<>();

    static {
        new ArrayList<>();
        cities = new ArrayList<>();
        new ArrayList<>();
    }

    public void updateEnvironment(Context context) {

        // Status 0 maps to LIVE, 2 to UAT and any other value to DEV. The stored code is read up
        // to twice.
        environment =
                PreferenceStore.getStatusCode(context) == 0 ?
                        Environment.LIVE
                        : PreferenceStore.getStatusCode(context) == 2 ?
                        Environment.UAT
                        : Environment.DEV;

        // Keeps AppConstants.baseUrl in step with the environment just chosen. The system property
        // api.base.url, when set, points the API at a server on this machine instead (runs, tests).
        AppConstants.baseUrl = System.getProperty("api.base.url", "https://" + environment.baseHost + "/api/");

    }

    /**
     * Stays null until updateEnvironment runs; AppConstants reads baseHost from it during its own
     * static init.
     */
    public Environment environment = null;

    public boolean isRefreshing = false;
    public boolean isSyncing = false;
    public boolean isUploading = false;
    public boolean isLoggingIn = false;
    public boolean isPaused = false;
    public boolean isTokenValid = false;
    public boolean isOnline = false;
    public boolean callInitiated = false;
    public boolean isDemoMode = false;
    public boolean isFirstRun = false;
    public boolean isMigrating = false;
    public boolean isClosed = false;

    public enum Environment {
        DEV(CommonUtil.decode("YXBpZGV2LmRvY3RpbWUuY29tLmJk")),
        LIVE(CommonUtil.decode("YXBpLmRvY3RpbWUuY29tLmJk")),
        UAT(CommonUtil.decode("YXBpdWF0LmRvY3RpbWUuY29tLmJk"));

        public final String baseHost;

        Environment(String baseHost) {
            this.baseHost = baseHost;
        }

        /**
         * Prints the host, so string concatenation of an environment yields the host name.
         */
        @Override
        public final String toString() {
            return baseHost;
        }
    }

}
