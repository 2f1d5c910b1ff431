package holders;

/**
 * Bus event posted by the prescription's patient section when the dialog that follows a patient
 * switch is dismissed, so the screens showing that patient load it again. It carries no data.
 */
public final class PatientRefreshEvent {
}
