/*
 * Runs one debounced chief-complaint search on the UI thread, clearing old suggestions before
 * asking loadIndications for the normalised query.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.text.Editable;
import android.view.View;

import androidx.core.content.ContextCompat;

import net.lorvabex.professionals.R;

public final class ComplaintSearchRunnable implements Runnable {
    public final ComplaintTextWatcher watcher;
    public final Editable text;

    public ComplaintSearchRunnable(ComplaintTextWatcher watcher, Editable text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public final void run() {
        watcher.complaint.searchAdapter.clear();
        // The query is lower-cased and trimmed, so '  Fever ' becomes 'fever' and input of only
        // spaces becomes empty.
        String query = text.toString().toLowerCase().trim();
        if (query.length() == 0) {
            watcher.complaint.ivAddComplaint.setColorFilter(ContextCompat.getColor(watcher.complaint.context, R.color.color_grey));

            watcher.complaint.rvChiefComplaintSearch.setVisibility(View.GONE);
        }
        // An empty query still reaches loadIndications after the list is hidden.
        watcher.complaint.loadIndications(query, true);
    }
}
