package net.lorvabex.professionals.eprescription.fragments;

import java.util.TimerTask;

/**
 * The debounced advice search that AdviceTextWatcher schedules; it carries the watcher so the
 * search step it posts (SearchTextRunnable) can reach the advice section.
 */
public abstract class AdviceSearchTask extends TimerTask {
    public final AdviceTextWatcher outer;

    public AdviceSearchTask(AdviceTextWatcher outer) {
        this.outer = outer;
    }
}
