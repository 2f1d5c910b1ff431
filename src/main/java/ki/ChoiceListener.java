package ki;

/**
 * Receives the patient picked from a list of patients (the nominee list of the add-patient sheet).
 */
public interface ChoiceListener {
    void onPatientSelected(Object object);
}
