package app.patient.dialog;

/**
 * Injection entry point that HiltFragmentBase calls on its generated component.
 */
public interface ReferPatientFragmentInjector {
    void injectReferPatientFragment();
}
