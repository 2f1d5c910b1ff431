/*
 * Performs the delayed diagnosis search that DiagnosisTextWatcher posts to the UI thread. The
 * previous results are always cleared first. The query is lowercased and trimmed, so "  Fever "
 * becomes "fever". An empty query also greys the add icon and hides the list, yet the search still
 * runs with the empty string.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.text.Editable;
import android.view.View;

import androidx.core.content.ContextCompat;

import net.lorvabex.professionals.R;

public final class SearchRunnable implements Runnable {
    public final DiagnosisTextWatcher task;
    public final Editable text;

    public SearchRunnable(DiagnosisTextWatcher diagnosisTextWatcher, Editable editable) {
        task = diagnosisTextWatcher;
        text = editable;
    }

    @Override
    public final void run() {
        DiagnosisTextWatcher watcher = this.task;
        CharSequence charSequence = this.text;
        NewEPrescriptionDiagnosis diagnosis = watcher.diagnosis;
        // Cleared before the search so results for the older text are not shown alongside the new
        // ones.
        diagnosis.diagnosisSearchAdapter.clearItems();
        String query = charSequence.toString().toLowerCase().trim();
        if (query.length() == 0) {
            diagnosis.ivAddDiagnosis.setColorFilter(ContextCompat.getColor(diagnosis.context, R.color.color_grey));
            diagnosis.rvDiagnosisSearch.setVisibility(View.GONE);
        }
        // This runs even for an empty query, which passes an empty string rather than the null
        // used by the focus listener.
        diagnosis.searchDiagnosis(query, true);
    }
}
