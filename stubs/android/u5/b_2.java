// Stand-in for DataTransport's SynchronizationGuard under an obfuscated name; a_2 is its CriticalSection, b() is execute().
package u5;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface b_2 extends SynchronizationGuard {

    interface a_2 extends SynchronizationGuard.CriticalSection<Object> {
        Object b();

        @Override
        default Object execute() {
            return b();
        }
    }
}
