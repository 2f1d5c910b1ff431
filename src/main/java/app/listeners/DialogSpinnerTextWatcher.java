/*
 * Clears the error display of a MaterialDialogSpinner once its text has changed, by disabling
 * error on its TextInputLayout; the other two callbacks only check that the text is non-null.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.customs.MaterialDialogSpinner;

public final class DialogSpinnerTextWatcher implements TextWatcher {

    public final MaterialDialogSpinner spinner;

    public DialogSpinnerTextWatcher(MaterialDialogSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        TextInputLayout inputLayout = this.spinner.textInputLayout;
        // textInputLayout must be set before any edit; if it is null, this throws a
        // NullPointerException rather than skipping the call.
        Intrinsics.checkNotNull(inputLayout);
        inputLayout.setErrorEnabled(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
