/*
 * Reports connectivity by checking the transports of the active network through
 * ConnectivityManager.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class NetworkUtils {
    /**
     * Only Wi-Fi or cellular count as connected; an active network whose only transport is another
     * kind, such as Ethernet, gives false.
     */
    public static boolean isConnected(final Context context) {
        return getNetworkType(context) != 0;
    }

    // Returns 1 for Wi-Fi, 2 for cellular and 0 when neither is available.
    public static int getNetworkType(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                // Wi-Fi is checked first, so a network that reports both transports returns 1.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return 1;
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return 2;
                }
            }
        }
        return 0;
    }
}
