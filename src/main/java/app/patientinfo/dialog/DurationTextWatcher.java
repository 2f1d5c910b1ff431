/*
 * Rechecks the add button on every edit of the duration text, passing FALSE when the fragment's
 * drugName is "continue" and the default argument otherwise.
 */
package app.patientinfo.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.text.StringsKt;

public final class DurationTextWatcher implements TextWatcher {
    public final DurationFieldFragment dialog;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String durationType = this.dialog.drugName;
        // The match is case-sensitive; a null drugName, before any radio choice, takes the default
        // branch.
        if (durationType != null && StringsKt.equals(durationType, "continue", false)) {
            this.dialog.updateAddButtonState(Boolean.FALSE);
        } else {
            BaseDurationFragment.updateAddButtonState$default(this.dialog, null, 1, null);
        }
        if (charSequence != null) {
            charSequence.toString();
        }
    }

    public DurationTextWatcher(DurationFieldFragment durationFieldFragment) {
        this.dialog = durationFieldFragment;
    }
}
