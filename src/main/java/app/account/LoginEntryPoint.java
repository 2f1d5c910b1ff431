/*
 * One-method hook that LoginHiltFragment casts its component to and calls once, on the first
 * attach.
 */
package app.account;

public interface LoginEntryPoint {
    void onReady();
}
