// Stand-in for DataTransport's EventStore under an obfuscated name: j() is cleanUp, D() is loadActiveContexts.
package t5;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public interface d_2 extends EventStore {
    default int j() {
        return cleanUp();
    }

    default Iterable<TransportContext> D() {
        return loadActiveContexts();
    }
}
