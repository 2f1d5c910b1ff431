package app.patient.dialog;

import java.util.TimerTask;

/**
 * The debounced search that AddMedicineSearchWatcher schedules; it carries the watcher so the search step it posts
 * (SearchQueryRunnable) can reach the watcher's fragment.
 */
public abstract class PrescriptionSearchTask extends TimerTask {
    public final AddMedicineSearchWatcher outer;

    public PrescriptionSearchTask(AddMedicineSearchWatcher outer) {
        this.outer = outer;
    }
}
