/*
 * Runs a diagnosis search only after typing pauses, by pairing the three TextWatcher callbacks
 * with a shared Timer stored on the diagnosis fragment. onTextChanged cancels any pending timer
 * and afterTextChanged schedules a new one. Only the last edit in a burst reaches the search,
 * which SearchRunnable runs on the UI thread. While prefilledFromSuggestion is set, no timer is
 * scheduled, though a pending one is still cancelled.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

import net.lorvabex.professionals.R;

public final class DiagnosisTextWatcher implements TextWatcher {
    public final NewEPrescriptionDiagnosis diagnosis;

    public DiagnosisTextWatcher(NewEPrescriptionDiagnosis newEPrescriptionDiagnosis) {
        diagnosis = newEPrescriptionDiagnosis;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Text placed into the field from a suggestion does not start a new search.
        if (this.diagnosis.prefilledFromSuggestion) {
            return;
        }
        final Timer searchTimer = new Timer();
        // The timer is stored so that the next onTextChanged can cancel it. For example, typing
        // "fev" quickly makes each key cancel the timer set by the one before, and one search runs
        // 500 ms after the "v".
        this.diagnosis.searchTimer = searchTimer;
        // Run the search 500 ms after the last edit.
        searchTimer.schedule(new TimerTask(){
            @Override
            public final void run() {
                // The search is skipped if the fragment is no longer attached to an activity when
                // the timer fires.
                if (diagnosis.getActivity() != null) {
                    Activity activity = diagnosis.getActivity();
                    activity.runOnUiThread(new SearchRunnable(DiagnosisTextWatcher.this, editable));
                }
                // Cancelling the timer inside its own task ends the timer's background thread once
                // the one-shot task has run.
                searchTimer.cancel();
            }
        }, 500L);
        if (!editable.toString().isEmpty()) {
            // Only the blue tint is set here; the grey tint for empty text is set by
            // SearchRunnable when the search runs.
            this.diagnosis.ivAddDiagnosis.setColorFilter(ContextCompat.getColor(this.diagnosis.context, R.color.color_blue));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        this.diagnosis.etDiagnosis.setCursorVisible(true);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // Cancels the pending search before any other check, even when the text comes from a
        // suggestion.
        if (this.diagnosis.searchTimer != null) {
            this.diagnosis.searchTimer.cancel();
        }
        if (this.diagnosis.prefilledFromSuggestion) {
            return;
        }
        this.diagnosis.etDiagnosis.setCursorVisible(true);
    }
}
