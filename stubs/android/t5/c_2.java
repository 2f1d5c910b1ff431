// Stand-in for DataTransport's ClientHealthMetricsStore under an obfuscated name: e() is loadClientMetrics.
package t5;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public interface c_2 extends ClientHealthMetricsStore {
    default ClientMetrics e() {
        return loadClientMetrics();
    }
}
