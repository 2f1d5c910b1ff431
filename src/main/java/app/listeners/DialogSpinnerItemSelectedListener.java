/*
 * Keeps a MaterialDialogSpinner in step with its list's selection. On a selection, the chosen
 * item's text is written into the spinner's field, the optional SelectionListener gets the
 * position, and the input layout loses focus. When nothing is selected, only the focus is cleared.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import net.lorvabex.professionals.customs.MaterialDialogSpinner;

import selection.SelectionListener;

public final class DialogSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SelectionListener listener;
    public final MaterialDialogSpinner spinner;

    public DialogSpinnerItemSelectedListener(
            MaterialDialogSpinner spinner,
            SelectionListener listener
    ) {
        this.spinner = spinner;
        this.listener = listener;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AutoCompleteTextView autoComplete = this.spinner.spinner;
        if (autoComplete != null) {
            // Passing false sets the text without running the dropdown's filter, so the list is
            // not narrowed to the chosen entry. Position indexes the spinner's items list
            // directly.
            autoComplete.setText(this.spinner.items.get(position), false);
        }

        SelectionListener cb;
        if ((cb = this.listener) != null) {
            cb.onSelected(position);
        }

        TextInputLayout layout = this.spinner.textInputLayout;
        if (layout != null) {
            layout.clearFocus();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        TextInputLayout layout = this.spinner.textInputLayout;
        if (layout != null) {
            layout.clearFocus();
        }
    }
}
