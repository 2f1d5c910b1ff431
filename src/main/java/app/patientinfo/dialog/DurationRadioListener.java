/*
 * Reacts to the duration-unit radio group of DurationFieldFragment. Each known button stores its
 * unit in the fragment's drugName and updates the add button and the duration field, and the
 * keyboard is hidden after every change. DurationTextWatcher reads the same drugName.
 */
package app.patientinfo.dialog;

import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ViewUtils;

import net.lorvabex.professionals.R;

public final class DurationRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DurationFieldFragment dialog;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        DurationFieldFragment dialog = this.dialog;
        switch (id) {
            // "continue" needs no number: the field is emptied, unfocused and disabled, and
            // updateAddButtonState gets FALSE.
            case R.id.rb_continue:
                dialog.updateAddButtonState(Boolean.FALSE);
                dialog.drugName = "continue";
                ((EditText) dialog.findCachedView(R.id.et_duration)).setText("");
                ((EditText) dialog.findCachedView(R.id.et_duration)).clearFocus();
                ((EditText) dialog.findCachedView(R.id.et_duration)).setEnabled(false);
                break;
            case R.id.rb_days:
                // Days and months re-enable the field and call updateAddButtonState with its
                // default argument; any number already typed is kept.
                BaseDurationFragment.updateAddButtonState$default(dialog, null, 1, null);
                dialog.drugName = "days";
                ((EditText) dialog.findCachedView(R.id.et_duration)).clearFocus();
                ((EditText) dialog.findCachedView(R.id.et_duration)).setEnabled(true);
                break;
            case R.id.rb_months:
                BaseDurationFragment.updateAddButtonState$default(dialog, null, 1, null);
                dialog.drugName = "months";
                ((EditText) dialog.findCachedView(R.id.et_duration)).clearFocus();
                ((EditText) dialog.findCachedView(R.id.et_duration)).setEnabled(true);
                break;
            // An unknown id changes nothing here, but the keyboard is still hidden.
            default:
                break;
        }
        ViewUtils.hideKeyboard((ConstraintLayout) dialog.findCachedView(R.id.cl_root));
    }

    public DurationRadioListener(DurationFieldFragment durationFieldFragment) {
        this.dialog = durationFieldFragment;
    }
}
