package filelock;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;


/**
 * Lock file in a directory, paired with an in-process {@link ReentrantLock} that all
 * instances for the same file path share.
 */
public final class CrossProcessFileLock {
    /**
     * The file that is used for locking.
     */
    public final File lockFile;

    /**
     * In-process lock shared by all instances on the same lock file path.
     */
    public final Lock threadLock;

    /**
     * Channel on the lock file, closed by {@link #release()} when set.
     */
    public FileChannel channel;

    public final boolean shared;

    /**
     * Locks of the current process, keyed by the absolute path of their lock file.
     */
    public static final HashMap lockRegistry = new HashMap();

    /**
     * Creates the lock for a lock file under the given directory.
     *
     * @param name base name of the lock file
     * @param rootDirectory directory of the lock file
     */
    public CrossProcessFileLock(String name, File rootDirectory, boolean shared) {
        // The lock file sits in rootDirectory, with its name built from name and ".lck".
        this.lockFile = new File(rootDirectory, name + ".lck");

        // Keying by absolute path lets a relative and an absolute File for the same path share one
        // ReentrantLock.
        String absolutePath = this.lockFile.getAbsolutePath();
        HashMap registry = lockRegistry;
        Lock lock;
        // Get-or-create under the registry's monitor, so two threads constructing for one path
        // never get separate locks. This class never removes entries.
        synchronized (registry) {
            lock = (Lock)registry.get(absolutePath);
            if (lock == null) {
                lock = new ReentrantLock();
                registry.put(absolutePath, lock);
            }
        }
        this.threadLock = lock;
        this.shared = shared;
    }

    /**
     * Closing the channel also releases any FileLock held through it. A close failure is ignored
     * so the thread lock is still unlocked.
     */
    public final void release() {
        if (this.channel != null) {
            try {
                this.channel.close();
            }
            catch (IOException e) {
                // ignore
            }
        }

        // Must run on the thread holding threadLock, or ReentrantLock throws
        // IllegalMonitorStateException. A second release after the hold count reaches zero throws
        // too.
        this.threadLock.unlock();
    }
}
