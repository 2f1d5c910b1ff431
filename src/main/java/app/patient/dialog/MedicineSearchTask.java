package app.patient.dialog;

import java.util.TimerTask;

/**
 * The debounced search that MedicineSearchWatcher schedules; it carries the watcher so the search step it posts
 * (SearchTextRunnable) can reach the watcher's fragment.
 */
public abstract class MedicineSearchTask extends TimerTask {
    public final MedicineSearchWatcher outer;

    public MedicineSearchTask(MedicineSearchWatcher outer) {
        this.outer = outer;
    }
}
