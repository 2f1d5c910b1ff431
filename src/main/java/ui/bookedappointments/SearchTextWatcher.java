/*
 * Filters the fragment's appointment list as the search text changes, passing the full current
 * text to the adapter's filter on each change; only onTextChanged does anything.
 */
package ui.bookedappointments;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public final class SearchTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        try {
            this.fragment.bookedAppointmentAdapter.filter(charSequence.toString());
        } catch (Exception e) {
            // Any exception from filtering is logged under the fragment's tag and swallowed, so
            // typing goes on.
            Log.d(this.fragment.tag, "onTextChanged: exception:" + e.fillInStackTrace());
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public SearchTextWatcher(BookedAppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    public final BookedAppointmentsFragment fragment;
}
