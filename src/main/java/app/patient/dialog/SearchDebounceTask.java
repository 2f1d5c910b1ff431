/*
 * Timer task for the refer-patient search debounce. When it fires and the fragment still has an
 * activity, it hands a SearchQueryRunnable built from the fragment, the text and the value 3 to
 * UiThreadRunner.post.
 */
package app.patient.dialog;

import android.text.Editable;

import java.util.TimerTask;

import helpers.UiThreadRunner;
import net.lorvabex.professionals.eprescription.fragments.SearchQueryRunnable;

public final class SearchDebounceTask extends TimerTask {
    public final ReferPatientFragment fragment;

    public final Editable editable;

    public static final int DEFAULT_ID = 0;

    public SearchDebounceTask(ReferPatientFragment fragment, Editable editable) {
        this.fragment = fragment;
        this.editable = editable;
    }

    @Override
    public void run() {
        // A fragment with no activity is detached, so the query is dropped.
        if (fragment.getActivity() != null) {
            UiThreadRunner.post(new SearchQueryRunnable(this.fragment, this.editable, 3));
        }
    }
}
