// Stand-in for DataTransport's SynchronizationGuard (+ .Dispatchable = CriticalSection), which is not served here: runs a section under one lock.
package sync;

public class Client {
    public interface Dispatchable {
        Object runTask();
    }

    public synchronized Object runCriticalSection(Dispatchable section) {
        return section.runTask();
    }
}
