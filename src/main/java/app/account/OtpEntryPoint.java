/*
 * One-method hook that BaseFragment casts its component to and calls once, on the first attach.
 */
package app.account;

public interface OtpEntryPoint {
    void onReady();
}
