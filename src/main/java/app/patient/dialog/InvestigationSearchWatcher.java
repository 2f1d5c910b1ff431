/*
 * Debounces the refer-patient search box. Each text change cancels fragment.searchTimer, and
 * afterTextChanged stores a new Timer that runs SearchDebounceTask with the edited text 500 ms
 * later.
 */
package app.patient.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class InvestigationSearchWatcher implements TextWatcher {
    public final ReferPatientFragment fragment;

    public InvestigationSearchWatcher(ReferPatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Throws on a null sequence; nothing else happens before a change.
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        Timer timer = this.fragment.searchTimer;
        if (timer != null) {
            // Cancelling drops the search queued by the previous keystroke, so only the last pause
            // in typing triggers a search.
            timer.cancel();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // Debounce: run the search 500 ms after typing stops
        this.fragment.searchTimer = new Timer();
        // The timer is read back from the field and checked for non-null before it is scheduled.
        Timer timer = this.fragment.searchTimer;
        Intrinsics.checkNotNull(timer);
        timer.schedule(new SearchDebounceTask(this.fragment, editable), 500);
    }
}
