package app.patient.dialog;

import java.util.TimerTask;

/**
 * The debounced search that MedicineSearchWatcher2 schedules; it carries the watcher so the search step it posts
 * (SearchQueryRunnable) can reach the watcher's fragment.
 */
public abstract class MedicineQueryTask extends TimerTask {
    public final MedicineSearchWatcher2 outer;

    public MedicineQueryTask(MedicineSearchWatcher2 outer) {
        this.outer = outer;
    }
}
