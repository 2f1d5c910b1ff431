package app.common;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's analytics events (page views, installs from campaigns, registrations, FCM
 * receipts) to Firebase Analytics.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void logEvent(Context context, String name, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    /**
     * Logs one event per position of the three lists, which are matched by position: event
     * names[i], with the parameter "action" set to actions[i] when that is not null and "id" set
     * to ids[i]. For example names ("action_doctor_home", "event_banner"), actions ("Banner_Click",
     * null) and ids ("7", "7") log a banner click under both names.
     */
    public static void logEvent(Context context, java.util.List<String> names,
                                java.util.List<String> actions, java.util.List<String> ids) {
        for (int i = 0; i < names.size(); i++) {
            Bundle params = new Bundle();
            if (i < actions.size() && actions.get(i) != null) {
                params.putString("action", actions.get(i));
            }
            if (i < ids.size()) {
                params.putString("id", ids.get(i));
            }
            logEvent(context, names.get(i), params);
        }
    }
}
