/*
 * One-method hook that BaseBindingFragment casts its component to and calls once, on the first
 * attach.
 */
package app.account;

public interface SignupEntryPoint {
    void onReady();
}
