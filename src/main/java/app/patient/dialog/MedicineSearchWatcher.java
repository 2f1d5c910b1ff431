/*
 * Debounces typing in the add-medicine fragment's search field. Each text change cancels the
 * fragment's pending timer, and afterTextChanged then starts a new timer that runs
 * SearchTextRunnable on the UI thread 500 ms later. Because the fragment's timer field holds only
 * the latest timer, a search fires only after a 500 ms pause.
 */
package app.patient.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;
import java.util.TimerTask;

import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;
import net.lorvabex.professionals.eprescription.fragments.SearchTextRunnable;

public final class MedicineSearchWatcher implements TextWatcher {
    public final EPrescriptionAddMedicineFragment fragment;

    @Override
    public final void afterTextChanged(Editable text) {
        final Timer searchTimer = new Timer();
        // Stored on the fragment, so the next onTextChanged can cancel this timer before it fires.
        this.fragment.timer = searchTimer;
        searchTimer.schedule(new MedicineSearchTask(this) {
            @Override
            public final void run() {
                // Skips the search when the fragment is no longer attached to an activity.
                if (MedicineSearchWatcher.this.fragment.getActivity() != null) {
                    Activity activity = MedicineSearchWatcher.this.fragment.getActivity();
                    Editable editable = text;
                    activity.runOnUiThread(new SearchTextRunnable(this, editable, 0));
                }
                // Cancelling from inside the task ends the timer's thread after this single run.
                searchTimer.cancel();
            }
        }, 500L);
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Runs before afterTextChanged for the same edit, so the old timer is cancelled before a
        // new one replaces it. For example, typing "par" with 200 ms between keys fires one
        // search, 500 ms after the "r".
        Timer timer = this.fragment.timer;
        if (timer != null) {
            timer.cancel();
        }
    }

    public MedicineSearchWatcher(EPrescriptionAddMedicineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
        // Each edit makes the cursor of the fragment's instructionInput visible.
        this.fragment.instructionInput.setCursorVisible(true);
    }
}
