/*
 * Injection entry point that BaseConsultationsFragment calls once, on its first attach.
 */
package app.ui.consultations;

public interface ConsultationsInjector {
    void injectDoctorConsultationFragment();
}
