/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package app.doctor.callbacks;

public interface DoneListener {
    void onDone();
}
