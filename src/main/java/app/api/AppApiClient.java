/*
 * Lazily creates one shared client, using double-checked locking on the volatile instance field,
 * then calls updateContext with the caller's context on every request before returning it.
 */
package app.api;

import android.content.Context;
import api2.BaseApiClient;

public final class AppApiClient extends BaseApiClient {
    public static volatile AppApiClient instance;

    public AppApiClient(final Context context) {
        super(context);
    }

    public static AppApiClient getInstance(final Context context) {
        if (instance == null) {
            synchronized (AppApiClient.class) {
                if (instance == null) {
                    instance = new AppApiClient(context);
                }
            }
        }
        instance.updateContext(context);
        return instance;
    }
}
