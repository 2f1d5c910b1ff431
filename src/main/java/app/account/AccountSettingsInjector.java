package app.account;

/**
 * Hilt-generated injector interface of a fragment; the fragment component implements it.
 */
public interface AccountSettingsInjector {
    void configure();
}
