/*
 * Injection interface that fills the dependencies of a SimpleLoginVerificationFragment.
 */
package app.otp;

public interface FragmentInjector {
    void inject(SimpleLoginVerificationFragment fragment);
}
