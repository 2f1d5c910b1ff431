/*
 * Debounces typing in etMedicine on the medicine search screen. Each change cancels
 * fragment.timer, and afterTextChanged arms a new one-shot timer. 500 ms later, that timer posts
 * SearchQueryRunnable with the text and the value 1 to the UI thread.
 */
package app.patient.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;
import java.util.TimerTask;

import net.lorvabex.professionals.eprescription.fragments.EPrescriptionMedicineSearchFragment;
import net.lorvabex.professionals.eprescription.fragments.SearchQueryRunnable;

public final class MedicineSearchWatcher2 implements TextWatcher {
    public final EPrescriptionMedicineSearchFragment fragment;

    public MedicineSearchWatcher2(EPrescriptionMedicineSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The cursor is made visible both before and during each edit.
        fragment.etMedicine.setCursorVisible(true);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.timer != null) {
            // Only the timer armed by the last keystroke survives to fire.
            fragment.timer.cancel();
        }
        fragment.etMedicine.setCursorVisible(true);
    }

    @Override
    public void afterTextChanged(final Editable text) {
        // Debounce: run the search 500 ms after typing stops
        final Timer searchTimer = new Timer();
        fragment.timer = searchTimer;
        searchTimer.schedule(new MedicineQueryTask(this) {
            @Override
            public void run() {
                // The search is skipped when the fragment has no activity, because there is then
                // no UI thread to post to.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new SearchQueryRunnable(this, text, 1));
                }
                // Ends the timer's thread once its single task has run.
                searchTimer.cancel();
            }
        }, 500);
    }
}
