package net.lorvabex.professionals.eprescription.fragments;

import java.util.TimerTask;

/**
 * The debounced investigation search that InvestigationTextWatcher schedules; it carries the
 * watcher so the search step it posts (SearchQueryRunnable) can reach the investigation section.
 */
public abstract class InvestigationSearchTask extends TimerTask {
    public final InvestigationTextWatcher outer;

    public InvestigationSearchTask(InvestigationTextWatcher outer) {
        this.outer = outer;
    }
}
