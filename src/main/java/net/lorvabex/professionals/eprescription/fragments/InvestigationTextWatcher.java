/*
 * Debounces typing in etInvestigation. Each change cancels the pending timer, and afterTextChanged
 * schedules a new one that, after 500 ms, posts a SearchQueryRunnable to the UI thread. The
 * fragment's searchTimer field is shared state across calls. While fromSearch is set, the cursor
 * is left alone and no search is scheduled.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;
import java.util.TimerTask;

import net.lorvabex.professionals.R;

public final class InvestigationTextWatcher implements TextWatcher {

    public final NewEPrescriptionInvestigation investigation;

    public InvestigationTextWatcher(NewEPrescriptionInvestigation investigation) {
        this.investigation = investigation;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        investigation.etInvestigation.setCursorVisible(true);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Cancelling here means only the last edit in a burst triggers a search. Typing "a" then
        // "b" within 500 ms cancels the "a" timer before it fires, leaving only the "b" one.
        if (investigation.searchTimer != null)
            investigation.searchTimer.cancel();
        // The cancel above still runs when fromSearch is set, so a pending search is dropped even
        // though no new one follows.
        if (investigation.fromSearch) return;
        investigation.etInvestigation.setCursorVisible(true);
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        if (investigation.fromSearch) return;
        // A new Timer is made for each edit because a cancelled java.util.Timer throws
        // IllegalStateException if scheduled again.
        final Timer searchTimer = new Timer();
        investigation.searchTimer = searchTimer;
        searchTimer.schedule(new InvestigationSearchTask(this) {
            @Override
            public final void run() {
                // run executes on the timer's background thread, so the query is handed to
                // runOnUiThread. It is skipped when getActivity() returns null, as it does once
                // the fragment is detached.
                if (investigation.getActivity() != null)
                    investigation.getActivity().runOnUiThread(new SearchQueryRunnable(this, editable, 2));
                // Cancelling after the single task ends this timer's thread instead of leaving it
                // idle.
                searchTimer.cancel();
            }
        }, 500L);
        // The add icon is tinted only for non-empty text; clearing the field does not reset the
        // colour here.
        if (!editable.toString().isEmpty()) {
            investigation.ivAddInvestigation.setColorFilter(androidx.core.content.ContextCompat.getColor(investigation.context, R.color.color_blue));
        }
    }
}
