/*
 * Two-method contract for taking and releasing a lock.
 */
package lazy;

public interface Lockable {
    void lock();

    void unlock();
}
