/*
 * Makes threads that all share one name and one daemon flag, both fixed at construction; daemon
 * threads don't keep the JVM running once other threads end.
 */
package concurrency;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable it) {
        Thread thread = new Thread(it, this.threadName);
        thread.setDaemon(this.daemon);
        return thread;
    }

    public NamedDaemonThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    public final String threadName;
    public final boolean daemon;
}
