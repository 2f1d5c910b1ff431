/*
 * Contract that the fragment component is cast to, so that HiltBaseFragment can request injection
 * once on attach.
 */
package app.consultation2;

public interface HiltInjector {
    void inject();
}
