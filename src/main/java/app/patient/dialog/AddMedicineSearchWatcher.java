/*
 * Debounces typing on the add-medicine screen so a search query runs only after the input has been
 * still for 500 ms. Each keystroke cancels the timer stored in fragment.timer. afterTextChanged
 * then stores a fresh timer whose task hands the text to SearchQueryRunnable on the UI thread.
 */
package app.patient.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;
import java.util.TimerTask;

import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;
import net.lorvabex.professionals.eprescription.fragments.SearchQueryRunnable;

public final class AddMedicineSearchWatcher implements TextWatcher {
    public final EPrescriptionAddMedicineFragment fragment;

    public AddMedicineSearchWatcher(EPrescriptionAddMedicineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Makes frequencyInput's cursor visible before each change.
        fragment.frequencyInput.setCursorVisible(true);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancelling here drops the query queued by the previous keystroke. Typing "amo" quickly
        // leaves only the timer set after "o".
        if (fragment.timer != null) {
            fragment.timer.cancel();
        }
    }

    @Override
    public void afterTextChanged(final Editable text) {
        // Debounce: run the query 500 ms after typing stops
        final Timer searchTimer = new Timer();
        fragment.timer = searchTimer;
        searchTimer.schedule(new PrescriptionSearchTask(this) {
            @Override
            public void run() {
                // The timer thread cannot touch views. A fragment with no activity has no UI
                // thread to post to, so the query is skipped.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new SearchQueryRunnable(this, text, 0));
                }
                // Cancelling ends this one-shot timer's background thread once its task has run.
                searchTimer.cancel();
            }
        }, 500);
    }
}
